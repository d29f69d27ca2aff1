/*
 * Abstract base whose private permission getter and protected zone-offset getter both return null,
 * reading none of their arguments.
 */
package app.solve.ui.result;

import java.security.AllPermission;
import java.security.KeyFactory;
import java.security.Principal;
import java.time.ZoneOffset;

abstract class StepHelper {
    private AllPermission getPermission(KeyFactory factory, StrictMath math, Object object, Principal principal) {
        return null;
    }

    protected ZoneOffset getZoneOffset(IndexOutOfBoundsException exception, KeyFactory factory) {
        return null;
    }
}
