package math.error;

import java.math.BigInteger;
import java.security.NoSuchProviderException;

/**
 * Utility class to store dummy/stub methods.
 */
public class ErrorFactory {
    /**
     * Returns null.
     *
     * @return null.
     */
    protected NoSuchProviderException emptyProviderException() {
        return null;
    }

    private BigInteger bigValue;
}
