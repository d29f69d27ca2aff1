/*
 * Abstract base class whose createKey and synchronized handle methods both return null and ignore
 * their arguments.
 */
package app.function;

import app.format.dialog.MathJaxFragment;
import java.security.Policy;

abstract class AbstractHandler {
    public Comparable createKey() {
        return null;
    }

    synchronized ReflectiveOperationException handle(MathJaxFragment fragment, ReflectiveOperationException exception, Policy policy, NumberFormatException formatError) {
        return null;
    }
}
