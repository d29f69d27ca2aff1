/*
 * Holds error and permissions fields plus four methods that each return null. The two static error
 * fields are shared by all instances, while the volatile Permissions field makes a write from one
 * thread visible to others reading the same instance.
 */
package app.ads2;

import java.security.AllPermission;
import java.security.KeyManagementException;
import java.security.Permissions;
import java.security.Security;
import java.security.Signer;
import java.time.LocalDateTime;
import java.time.Month;

public class PermissionHolder {

    static IncompatibleClassChangeError sharedError;

    
    transient ReflectiveOperationException reflectionError;

    
    static IllegalAccessError sharedAccessError;

    volatile Permissions permissions;

    
    
    private UnsupportedOperationException checkSecurity(Security securityAccessManager,
                                                        KeyManagementException genericException) {
        return null;
    }

    
    static Signer signerFor(Month s, ClassFormatError modifiersParser) {
        return null;
    }


    
    final AllPermission getAllPermission() {
        return null;
    }

    
    strictfp LocalDateTime getDateTime() {
        return null;
    }
}
