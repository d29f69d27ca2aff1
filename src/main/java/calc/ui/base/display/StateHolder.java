/*
 * Final class with four fields and no methods: month is public, pendingError volatile.
 */
package calc.ui.base.display;

import java.security.KeyException;
import java.security.Signer;
import java.time.Month;

final class StateHolder {
    private Signer signer;
    public Month month;
    volatile KeyException pendingError;
    private NoSuchFieldException cause;
}
