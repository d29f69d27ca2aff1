/*
 * Declares a package-private abstract class with a single private method that takes four
 * exception, permission and random arguments and always returns null.
 */
package app.unitpicker;

import java.security.KeyManagementException;
import java.security.SecureRandom;
import java.security.SecurityPermission;
import java.security.UnrecoverableEntryException;

abstract class ConversionHelper {
    private KeyManagementException buildKeyError(UnrecoverableEntryException recovery, SecurityPermission permission, SecureRandom random, ClassCastException cast) {
        return null;
    }
}
