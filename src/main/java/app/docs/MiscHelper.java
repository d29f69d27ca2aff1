/*
 * Final, package-private class with three methods that each return null and ignore their
 * arguments; emptyResult is static, the others need an instance.
 */
package app.docs;

import app.format.dialog.DecimalFormatDialog;

import java.security.KeyRep;
import java.util.AbstractCollection;

final class MiscHelper {
    static DecimalFormatDialog emptyResult() {
        return null;
    }

    protected BootstrapMethodError emptyBootstrapError() {
        return null;
    }

    strictfp KeyRep emptyKeyRep(AbstractCollection drawingStartY,
                                IllegalArgumentException sentinel) {
        return null;
    }
}
