/*
 * Carries four public or package fields and no behaviour; the volatile provider makes its writes
 * visible across threads.
 */
package app.volume;

import java.security.AccessController;
import java.security.AuthProvider;

public class UnitState {
    public AccessController accessControl;
    volatile AuthProvider provider;
    public AbstractMethodError error;
    public StringBuffer buffer;
}
