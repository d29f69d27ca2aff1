/*
 * Holds a public value and a transient private key; both of its methods return null without
 * reading their arguments or either field.
 */
package app.solve.ui.result;

import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.util.regex.Pattern;

final class StateHolder {
    public Object value;
    transient PrivateKey privateKey;

    private NullPointerException getNullPointerException(ArrayIndexOutOfBoundsException exception, Pattern pattern) {
        return null;
    }

    public UnrecoverableEntryException getEntryException() {
        return null;
    }
}
