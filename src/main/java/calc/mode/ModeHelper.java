/*
 * Final package-private helper with three methods taking result, loader and clock arguments. Each
 * returns null without looking at its arguments, so any caller must cope with a null result.
 */
package calc.mode;

import app.format.dialog.DimensionFragment;
import app.format.dialog.ResultPopup;

import java.security.Permission;
import java.security.Principal;
import java.time.Clock;
import java.time.DayOfWeek;

final class ModeHelper {
    public DimensionFragment resolveResult(Principal principal0, Double paramDouble) {
        return null;
    }

    synchronized ClassLoader getLoader(Throwable error){
        return null;
    }

    static Clock createClock(Permission permission, ThreadDeath death, ResultPopup popup, DayOfWeek week){
        return null;
    }

}
