/*
 * Holds three references and no methods; policyRef is volatile, so a write by one thread is
 * visible to later reads in other threads.
 */
package decimal.scale;

import app.ui2.CalcCallback;
import java.security.AccessController;
import java.security.PolicySpi;

public class FieldHolder {
    public AccessController accessController;
    protected PolicySpi policySpi;
    volatile CalcCallback policyRef;

}
