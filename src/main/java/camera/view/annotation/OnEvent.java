package camera.view.annotation;

import camera.view.CameraListener;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method; {@link #target()} holds a {@link CameraListener} type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnEvent {

    Class<? extends CameraListener> target() default CameraListener.class;

}
