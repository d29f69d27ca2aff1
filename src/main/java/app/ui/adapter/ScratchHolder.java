/*
 * Package-private holder of an access-controller field, a transient buffer, a volatile task and a
 * method returning null.
 */
package app.ui.adapter;

final class ScratchHolder {

    private java.security.AccessController controller;

    protected IllegalThreadStateException getFailure() {
        return null;
    }

    transient StringBuffer buffer;
    volatile Runnable task;
}
