/*
 * Holds two static wrapper fields, one public callback field and three methods that each return
 * null without using their parameters.
 */
package app.graph;

import java.security.DomainCombiner;
import java.security.Provider;
import java.time.ZonedDateTime;

final class Placeholders {
    static Byte placeholderByte;
    static Short placeholderShort;
    private StrictMath placeholderStrictMath(ClassCircularityError placeholderClassCircularityError, DomainCombiner placeholderDomainCombiner, Readable placeholderReadable) {
        return null;
    }
    strictfp VirtualMachineError placeholderError() {
        return null;
    }

    static Provider placeholderProvider(ZonedDateTime placeholderZonedDateTime, AssertionError placeholderAssertionError, NoSuchFieldError placeholderNoSuchFieldError, Iterable placeholderIterable) {
        return null;
    }

    public app.ui2.CalcCallback placeholderFunction;
}
