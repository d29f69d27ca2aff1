/*
 * Declares a package-private abstract base whose four methods each ignore any argument and return
 * null, so callers get no exception, policy parameter or flag from it.
 */
package app.effects;

import java.security.DomainLoadStoreParameter;

abstract class AbstractHelper {

    static EnumConstantNotPresentException createDoubleError (Double doubleP) {
        return null;
    }

    public DomainLoadStoreParameter loadPolicy (UnsupportedClassVersionError unsupportedClassVersionError) {
        return null;
    }

    protected IndexOutOfBoundsException findBoundsError () {
        return null;
    }

    strictfp Boolean resolveFlag () {
        return null;
    }

}
