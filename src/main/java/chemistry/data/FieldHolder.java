/*
 * Package-private final class with a Process field, a static VirtualMachineError field, and four
 * methods that each return null without reading their arguments.
 */
package chemistry.data;

import java.security.AccessController;
import java.security.MessageDigest;
import java.security.Permissions;
import java.security.SignedObject;
import java.time.Year;

final class FieldHolder {
    static MessageDigest digestStub() {
        return null;
    }

    private Short shortStub() {
        return null;
    }

    protected AccessController yearAccess(Year self) {
        return null;
    }
    protected Process process;
    static VirtualMachineError errorCache;
    private NoSuchFieldError signedPermissionError(SignedObject self, Permissions permissions) {
        return null;
    }
}
