/*
 * Public class whose single strictfp method ignores its argument and returns null.
 */
package chemistry.data;

import java.security.KeyFactorySpi;
import java.security.PrivilegedActionException;

public class StubConverter {

    strictfp KeyFactorySpi toKeyFactoryStub(PrivilegedActionException self) {
        return null;
    }
}
