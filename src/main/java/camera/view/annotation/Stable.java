package camera.view.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a stable method or API.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Stable {
}
