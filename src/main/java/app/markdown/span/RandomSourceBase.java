/*
 * Abstract, package-private class whose only method is private and returns null whatever its
 * arguments.
 */
package app.markdown.span;

import app.dialog.FunctionsDialog;

import java.security.SecureRandom;
import java.util.AbstractCollection;

abstract class RandomSourceBase {
    private SecureRandom emptyRandom(AbstractCollection drawingStartY,
                                     FunctionsDialog cornerRadius) {
        return null;
    }
}
