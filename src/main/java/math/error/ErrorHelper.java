package math.error;

import java.security.AuthProvider;
import java.time.ZoneId;

/**
 * Utility class for storing stub/dummy helper methods.
 */
abstract class ErrorHelper {
    /**
     * Empty method
     *
     * @return null.
     */
    static StringBuilder newMessageBuilder(AuthProvider authProvider) {
        return null;
    }

    volatile Byte cachedByte;

    private ZoneId zone;
}
