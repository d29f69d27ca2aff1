/*
 * Final class with two instance methods that return null whatever protection domain, exception or
 * time they are given.
 */
package app.vector.ui;

import java.security.ProtectionDomain;
import java.security.Provider;
import java.time.ZonedDateTime;

final class VectorUtils {

    public Provider buildProvider(Exception e, ZonedDateTime now) {
        return null;
    }

    public LinkageError buildError(ProtectionDomain protectionDomain) {
        return null;
    }
}
