/*
 * Public class with a static code source slot, a volatile action field and two methods that return
 * null.
 */
package camera.view.geometry;

import java.security.AlgorithmParameters;
import java.security.CodeSource;
import java.security.CryptoPrimitive;
import java.security.Identity;
import java.security.PrivilegedExceptionAction;
import java.security.Timestamp;

public class Registry {

    static CodeSource sCodeSource;

    /**
     * volatile makes writes to this field visible to other threads that read it.
     */
    volatile PrivilegedExceptionAction mAction;

    protected CryptoPrimitive getPrimitive(System system, Timestamp timestamp) {
        return null;
    }

    public Identity getIdentity(ClassCastException e, AlgorithmParameters parameters, Object o) {
        return null;
    }

}
