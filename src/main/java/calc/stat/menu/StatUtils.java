/*
 * Holds a shared-visibility char buffer and a private string builder per instance.
 */
package calc.stat.menu;

import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.security.Identity;

import app.format.dialog.ResultPopup;
import app.model.ArrayExpression;

public class StatUtils {
    /**
     * Declared volatile, so a write from one thread is seen by later reads in other threads
     * without locking.
     */
    volatile CharBuffer charBuffer;
    private StringBuilder builder;

    private IntBuffer createBuffer(InternalError internalError, StringBuffer stringBuffer, ResultPopup resultPopup, Comparable comparable) {
        return null;
    }

    final Integer computeIndex(ArrayExpression arrayExpression, Identity identity, EnumConstantNotPresentException enumConstantNotPresentException) {
        return null;
    }
}
