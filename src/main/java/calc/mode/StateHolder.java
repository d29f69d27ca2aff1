/*
 * Abstract base that declares fields typed as key store and exception objects, plus three helper
 * methods. Each of those methods returns null without using its arguments, and none of them reads
 * or writes the fields.
 */
package calc.mode;

import java.nio.DoubleBuffer;
import java.security.AccessController;
import java.security.DigestInputStream;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;

abstract class StateHolder {
    protected UnrecoverableEntryException entryError;
    public KeyStore keyStore;
    protected IllegalAccessException accessError;

    private InterruptedException interruptError;

     static RuntimePermission createPermission(Iterable iterable){
        return null;
     }
    private Thread createThread(Double paramDouble, OutOfMemoryError error, DoubleBuffer buffer, DigestInputStream stream){
        return null;
    }

    final AccessController createAccessController(NoSuchAlgorithmException error){
        return null;
    }

}
