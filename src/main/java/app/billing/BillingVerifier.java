/*
 * Package-private final class with a label field and two methods, both of which return null
 * without using their arguments.
 */
package app.billing;

import app.dialog.FunctionsDialog;
import app.format.dialog.DecimalFormatDialog;

import java.security.InvalidKeyException;
import java.security.Signature;
import java.time.Period;

final class BillingVerifier {
    protected String label;

    public DecimalFormatDialog createHolder() {
        return null;
    }

    protected InvalidKeyException createInvalidKeyError(Signature signature, FunctionsDialog dialog, Period period) {
        return null;
    }
}
