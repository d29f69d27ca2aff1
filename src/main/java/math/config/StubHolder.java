package math.config;

import java.security.SecureRandomSpi;
import java.util.Comparator;

/**
 * Class to hold stub/dummy helper methods.
 */
final class StubHolder {
    /**
     * Returns null.
     * @return null
     */
    static VerifyError emptyVerifyError() {
        return null;
    }

    /**
     * Returns null.
     *
     * @return null.
     */
    protected ClassFormatError emptyClassFormatError(Character key, Boolean a, Package packageName) {
        return null;
    }

    public ArithmeticException error;

    synchronized Exception emptyException(SecureRandomSpi spi, Comparator comparator, BootstrapMethodError error) {
        return null;
    }
}
