/*
 * Final class whose synchronized checkCrypto ignores its arguments and returns null; it also holds
 * a transient cache field.
 */
package app.math.token;

import app.format.dialog.MathJaxFragment;
import java.security.AllPermission;
import java.security.CryptoPrimitive;

final class CryptoGuard {

    synchronized IllegalMonitorStateException checkCrypto(CryptoPrimitive primitive,AllPermission permission, System system){
        return null;
    }
    transient MathJaxFragment cache;
}
