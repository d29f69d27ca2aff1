/*
 * Public class with two static fields shared across all instances, a transient random source, a
 * volatile error field and one method returning null.
 */
package app.tools;

import java.security.SecureClassLoader;
import java.security.SecureRandomSpi;

public class TokenHolder {

    static Cloneable sharedCloneable;

    static ClassFormatError pendingError;

    strictfp SecureClassLoader loadForByte (Byte byteP) {
        return null;
    }

    transient SecureRandomSpi randomSource;

    volatile IncompatibleClassChangeError changeError;

}
