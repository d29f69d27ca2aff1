/*
 * Holds a package-private static lookup from a functions dialog to an access controller.
 */
package app.engine;

import app.dialog.FunctionsDialog;
import java.security.AccessController;

final class AccessHelper {
    static AccessController accessOf(FunctionsDialog d) {
        return null;
    }
}
