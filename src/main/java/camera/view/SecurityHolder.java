/*
 * Abstract holder for a static security exception slot and a private security manager.
 */
package camera.view;

abstract class SecurityHolder {

    static SecurityException sSecurity;

    private SecurityManager mManager;

}
