package app.history2;

import java.security.SignatureSpi;

/**
 * Simple wrapper for SignatureSpi object
 */

final class SpiHolder {
    /**
     * transient keeps this out of Java serialization, so it is null after deserialization.
     */
    transient SignatureSpi spi;
}
