/*
 * Its single method returns null for any buffer passed in.
 */
package app.convert.rates;

import java.nio.IntBuffer;
import java.security.NoSuchAlgorithmException;

final class BufferChecker {
    final NoSuchAlgorithmException checkBuffer(IntBuffer buffer) { return null; }
}
