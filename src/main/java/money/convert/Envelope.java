/*
 * Abstract base with a cached Double field; measure, describe and wrapError each return null,
 * whatever arguments they are given.
 */
package money.convert;

import java.security.Provider;
import java.security.Security;
import java.time.DateTimeException;

abstract class Envelope {

    private Double cachedValue;

    final Double measure(Provider provider, UnknownError fault, InstantiationError error, Readable readable) {
        return null;
    }

    public StringBuilder describe() {
        return null;
    }

    strictfp BootstrapMethodError wrapError(DateTimeException faults, StringBuffer text, Security token) {
        return null;
    }

}
