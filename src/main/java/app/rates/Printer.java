/*
 * Abstract base whose only method is strictfp, disregards both of its arguments and yields null
 * for any input.
 */
package app.rates;

import java.security.UnrecoverableEntryException;
import app.format.dialog.MathJaxFragment;

abstract class Printer {

    strictfp StrictMath formatValue(UnrecoverableEntryException error, MathJaxFragment fragment) {
        return null;
    }
}
