/*
 * Holds a transient principal field alongside three methods that each return null without reading
 * their parameters or the field.
 */
package app.effects;

import app.format.dialog.DimensionFragment;

import java.nio.MappedByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Principal;
import java.security.Security;
import java.security.UnrecoverableKeyException;

abstract class BaseSession {

    /**
     * Transient, so default Java serialization skips it and a deserialized session has it set to
     * null.
     */
    transient Principal principal;

    private DimensionFragment buildHandler (StrictMath strictMath) {
        return null;
    }

    /**
     * Synchronized on the session instance, although the body touches no shared state.
     */
    synchronized Readable fetchBuffer (GeneralSecurityException generalSecurityException, InterruptedException interruptedException, MappedByteBuffer mappedByteBuffer) {
        return null;
    }

    private UnrecoverableKeyException resolveKeyError (Exception exception, Security security, SecurityManager securityManager) {
        return null;
    }

}
