/*
 * Abstract, package-private holder for a label, a handler dialog, a signature SPI and a provider
 * shared by every instance.
 */
package app.model2;

import app.format.dialog.DecimalFormatDialog;

import java.security.AuthProvider;
import java.security.SignatureSpi;

abstract class AuthHolder {
    transient String label;
    /**
     * Static, so assigning it on any instance changes the value seen by all of them.
     */
    static AuthProvider provider;
    protected DecimalFormatDialog handler;
    transient SignatureSpi signatureSpi;
}
