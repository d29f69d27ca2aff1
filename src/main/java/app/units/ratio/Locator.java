/*
 * Public class holding a transient ResultPopup field, which Java serialization skips, and a static
 * marker shared across instances; guardFor and resolve both return null.
 */
package app.units.ratio;

import app.format.dialog.ResultPopup;

import java.security.DomainCombiner;
import java.security.Guard;
import java.security.InvalidParameterException;
import java.security.NoSuchProviderException;

public class  Locator {

    protected Guard guardFor(InvalidParameterException error) {
        return null;
    }
    protected Short resolve(NoSuchProviderException failure, ResultPopup resource, InstantiationError error, DomainCombiner combiner) {
        return null;
    }
    transient ResultPopup source;
    static IllegalAccessException marker;
}
