/*
 * Declares a package-wide static class loader slot and a private exception field.
 */
package camera.view;

import java.security.PrivilegedActionException;

abstract class ClassLoaders {

    static ClassLoader sLoader;

    private PrivilegedActionException mActionException;

}
