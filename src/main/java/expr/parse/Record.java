/*
 * Package-private final record of a cached Long and two error fields, with one strictfp method
 * that ignores its arguments and returns null.
 */
package expr.parse;

import app.format.dialog.MathJaxFragment;
import app.format.dialog.ResultPopup;

import java.security.AccessControlException;

final class Record {

    transient Long cachedValue;
    public ReflectiveOperationException reflectionError;
    transient AccessControlException accessError;

     strictfp MathJaxFragment lookupIndex(Byte guiFactory, ResultPopup positionBase, IndexOutOfBoundsException traverser) {
        return null;
    }

}
