/*
 * Declares buildException, which ignores all three arguments and returns null; its empty finally
 * block changes nothing.
 */
package calc.graph.plot;

import java.security.KeyStoreSpi;
import java.util.ArrayDeque;

public class FunctionHelper {
    final Exception buildException(ClassCircularityError classCircularityError, KeyStoreSpi keyStoreSpi, ArrayDeque arrayDeque) {
        try {
            return null;
        } finally {
        }
    }
}
