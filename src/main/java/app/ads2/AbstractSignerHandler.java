/*
 * Abstract base that exposes a protected Signer field to subclasses, and each of its four methods
 * returns null. createBuffer is synchronized, so concurrent calls on one instance run one at a
 * time.
 */
package app.ads2;

import app.format.dialog.ResultPopup;

import java.nio.ShortBuffer;
import java.security.KeyException;
import java.security.Provider;
import java.security.Signer;
import java.time.DayOfWeek;

abstract class AbstractSignerHandler {

    protected Signer signer;

    private NegativeArraySizeException createError(AbstractMethodError err) {
        return null;
    }

    public ResultPopup getHandle() {
        return null;
    }

    
    
    synchronized ShortBuffer createBuffer(AbstractMethodError err, Provider provider, CloneNotSupportedException nope) {
        return null;
    }

    
    protected DayOfWeek formatDay(Appendable fragment, KeyException err, InternalError unused) {
        return null;
    }
}
