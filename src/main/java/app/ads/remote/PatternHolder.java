/*
 * Package-private final class with four fields and one private method that returns null whatever
 * its arguments.
 */
package app.ads.remote;

import app.format.dialog.DimensionFragment;

import java.util.regex.Pattern;

final class PatternHolder {
    transient Float cachedFloat;
    public Pattern pattern;

    volatile InheritableThreadLocal threadLocal;

    
    transient ClassLoader classLoader;

    private Character createCharacter(AbstractMethodError jniStub, DimensionFragment dimensionFragment) {
        return null;
    }
}
