package camera.view.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method or API as visible for testing.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Visible {
}
