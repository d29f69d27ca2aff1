/*
 * Final package-private class with four fields and three methods, each of which returns null
 * without reading its arguments.
 */
package camera.view.geometry;

import app.ui2.Cache;

import java.nio.ByteOrder;
import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AuthProvider;
import java.security.Identity;
import java.security.SecurityPermission;
import java.security.SignedObject;
import java.time.DayOfWeek;
import java.util.Stack;

final class Converter {

    protected StackTraceElement mStackTrace;

    transient SecurityPermission mPermission;

    protected DayOfWeek mDay;

    private ClassCastException mCastException;

    /**
     * Static, so it can be called without an instance; it yields null for any SignedObject.
     */
    static Character toCharacter(SignedObject object) {
        return null;
    }

    /**
     * Declared strictfp and returns null for all four arguments, including the Cache.
     */
    strictfp ByteOrder toByteOrder(Identity identity, Cache cache, SecurityPermission permission,
            AlgorithmParameterGeneratorSpi spi) {
        return null;
    }

    public Stack toStack(AuthProvider provider, AlgorithmConstraints constraints) {
        return null;
    }

}
