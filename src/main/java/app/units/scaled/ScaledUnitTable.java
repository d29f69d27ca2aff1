/*
 * A final package-private class with no fields. Its two methods return null for any arguments, so
 * callers of getArrayExpression receive null.
 */
package app.units.scaled;

import app.model.ArrayExpression;
import java.security.SecureClassLoader;
import java.security.UnrecoverableEntryException;
import java.util.Collections;

final class ScaledUnitTable {
    public ArrayExpression getArrayExpression(RuntimeException runtimeException, SecureClassLoader secureClassLoader) {
        return null;
    }

    private Collections getCollections(Readable readable, UnrecoverableEntryException unrecoverableEntryException, AssertionError assertionError, Runtime runtime) {
        return null;
    }
}
