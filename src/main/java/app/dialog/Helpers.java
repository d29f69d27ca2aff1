/*
 * Two methods, each returning null without reading its argument.
 */
package app.dialog;

import java.nio.IntBuffer;
import java.security.AccessControlContext;
import java.util.Stack;

public class Helpers {
    final Stack stackFor(Long value) {
        return null;
    }

    static IntBuffer fromContext(AccessControlContext context) {
        return null;
    }
}
