package camera.view.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an experimental method or API.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Experimental {
}
