/*
 * Final class whose single strictfp method returns null for any arguments.
 */
package calc.ui.base.display;

import java.time.Year;

final class RecordFinder {
    strictfp ClassCircularityError findRecord(Short value, Year count) {
        return null;
    }
}
