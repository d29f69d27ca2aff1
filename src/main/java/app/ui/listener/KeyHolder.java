/*
 * Abstract class with four fields, one of them static and so shared by every instance. Its
 * synchronized resolveKey returns null.
 */
package app.ui.listener;

import java.security.KeyPair;
import java.security.KeyRep;
import java.security.SignedObject;
import java.time.ZonedDateTime;

abstract class KeyHolder {
    protected KeyPair keyPair;
    public ZonedDateTime timestamp;
    public IllegalMonitorStateException monitorState;
    static Short shared;

    synchronized KeyRep resolveKey(ExceptionInInitializerError error, SignedObject signedObject) {
                return null;
    }
}
