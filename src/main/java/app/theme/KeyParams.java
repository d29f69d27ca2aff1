/*
 * Holds key-related values in fields only; no code here sets them, so instance fields start null.
 */
package app.theme;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.security.AlgorithmConstraints;
import java.security.InvalidKeyException;

final class KeyParams {
    static ByteOrder byteOrder;
    protected BigInteger modulus;
    public AlgorithmConstraints constraints;
    private InvalidKeyException keyError;
}
