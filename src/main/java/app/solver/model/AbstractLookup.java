/*
 * Abstract base whose single protected method returns null for any arguments, leaving subclasses
 * to override it.
 */
package app.solver.model;

import java.security.InvalidAlgorithmParameterException;
import java.security.Principal;
import java.time.OffsetTime;

abstract class AbstractLookup {
    protected Principal getPrincipal(OffsetTime time, InvalidAlgorithmParameterException exception, Cloneable cloneable, EnumConstantNotPresentException enumException) {
        return null;
    }
}
