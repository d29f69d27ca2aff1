/*
 * A package-private abstract helper whose static and instance methods both return null, ignoring
 * every argument.
 */
package app.settings2;

import java.security.DigestInputStream;
import java.security.Permissions;
import java.security.Principal;

abstract class PermissionHelper {
    static Permissions getPermissions() {
        return null;
    }
    strictfp DigestInputStream getDigestStream(IllegalAccessError error, Principal principal){
        return null;
    }
}
