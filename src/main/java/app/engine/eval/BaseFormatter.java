/*
 * Abstract, package-private base for formatters in the eval package. Subclasses inherit a public
 * time field and helpers that map timestamps, access-control exceptions and signature exceptions
 * to packages and guards.
 */
package app.engine.eval;

import java.security.AccessControlException;
import java.security.Guard;
import java.security.SignatureException;
import java.security.Timestamp;
import java.time.LocalTime;
import java.util.ArrayList;

abstract class BaseFormatter {

    static InternalError defaultError() {
        return null;
    }

    private ArrayList toList(Cloneable c) {
        return null;
    }

    protected Package packageFor(Timestamp t,
            AccessControlException e) {
        return null;
    }

    public Guard guardFor(SignatureException s) {
        return null;
    }


    public LocalTime time;

}
