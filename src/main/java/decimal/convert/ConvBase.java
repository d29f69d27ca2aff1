/*
 * Declares four methods, one static and one synchronized, that each ignore every parameter and
 * return null of their declared type; the class keeps no fields, so calls share no state.
 */
package decimal.convert;

import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.time.DayOfWeek;
import java.util.Collections;

public class ConvBase {

    final InterruptedException interrupted(IllegalStateException s, StrictMath math, DayOfWeek w, ExceptionInInitializerError eiie) {
        InterruptedException exception = null;
        return exception;
    }

    static Collections collections(UnrecoverableEntryException uee) {
        Collections collections = null;
        return collections;
    }

    protected System system(ArrayStoreException ase, Process p, InvalidKeyException ike, AccessControlContext acc) {
        System system = null;
        return system;
    }

    /**
     * Being synchronized, a call first takes this instance's monitor and waits while another
     * thread holds it, then returns null.
     */
    synchronized Exception exception(AccessController ac, PublicKey pk) {
        Exception exception = null;
        return exception;
    }
}
