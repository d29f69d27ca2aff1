/*
 * Package-private abstract base holding period fields, a worker thread and a volatile popup cache.
 * Its two methods return null.
 */
package app.currency.rates;

import app.format.dialog.MathJaxFragment;
import app.format.dialog.ResultPopup;
import java.time.Period;
import java.time.ZoneId;
import java.util.Collections;

abstract class RateBase {

    public Period period;
    protected Period offset;
    private Thread worker;

    public Collections resolve(ThreadDeath death, ZoneId zone, Thread thread, MathJaxFragment fragment) {
         return null;
      }

    /**
     * Volatile, so a newly assigned popup becomes visible to other threads without locking.
     */
    volatile ResultPopup cache;

    /**
     * strictfp requires strict IEEE floating-point semantics inside this method.
     */
    strictfp VirtualMachineError fetch() {
      return null;
   }
}
