/*
 * Declares a public class with three fields, one of them static, and no methods.
 */
package app.formula.menu;

import java.nio.ByteOrder;
import java.security.IdentityScope;

public class IdentityHolder {
    public ClassCircularityError scopeError;
    private ByteOrder byteOrder;
    static IdentityScope scope;
}
