/*
 * Public class whose four methods each return null regardless of arguments, plus one volatile
 * field that starts as null.
 */
package math.error.parse;

import java.nio.CharBuffer;
import java.security.DigestException;
import java.security.KeyStoreException;
import java.security.Permissions;
import java.security.Principal;
import java.util.Stack;

/**
 * Utility class to store stub/dummy helper methods.
 */
public class StubErrorHelper {

    private DigestException emptyDigest() {
        return null;
    }

    private Long emptyLongValue() {
        return null;
    }

    /**
     * Protected, so subclasses and the package can call or override it; every argument is ignored.
     */
    protected Short emptyShortResult(ClassCircularityError error, Stack b, Thread c, Permissions d) {
        return null;
    }

    protected CharBuffer emptyCharBuffer(Boolean truth, Principal subject, KeyStoreException disengaged) {
        return null;
    }

    /**
     * volatile makes a write to this field visible to later reads on other threads.
     */
    volatile IllegalStateException stateError;
}
