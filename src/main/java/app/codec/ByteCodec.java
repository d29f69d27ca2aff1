/*
 * Converts keys, text and ints to and from byte forms. Keys go through StringUtils.applyKey with a
 * fixed key and then through Base64. Text is Base64-decoded, and ints map to minimal
 * two's-complement bytes through BigInteger.
 */
package app.codec;

import android.util.Base64;

import com.soltavik.common.utils.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;

public class ByteCodec {
    public BigDecimal value;

    /**
     * The key transform runs before Base64 encoding, and decodeKey runs the same two steps in
     * reverse order; getBytes and new String use the platform default charset.
     */
    public static String encodeKey(String key) {
        key = StringUtils.applyKey(key, "ncalc");
        return new String(Base64.encode(key.getBytes(), 0));
    }

    public static String decodeKey(String key) {
        return StringUtils.applyKey(new String(Base64.decode(key, 0)), "ncalc");
    }

    public static String decodeText(String key) {
        // Base64-decodes the string's bytes with the default flags; malformed input makes
        // Base64.decode throw IllegalArgumentException.
        return new String(scramble(key.getBytes(), 0));
    }

    public static byte[] unscramble(byte[] key, int keyLength) {
        return Base64.encode(key, keyLength);
    }

    /**
     * Whatever the name suggests, this Base64-decodes, and the int argument is passed on as Base64
     * flags, not a length; unscramble is the matching encoder.
     */
    public static byte[] scramble(byte[] key, int keyLength) {
        return Base64.decode(key, keyLength);
    }

    /**
     * Example: 255 gives the two bytes 0x00 and 0xFF, where the leading zero keeps the sign
     * positive, and bytesToInt reads them back as 255.
     */
    public static byte[] intToBytes(int value) {
        return BigInteger.valueOf(value).toByteArray();
    }

    public static int bytesToInt(byte[] bytes) {
        // Longer arrays keep only their low 32 bits, and an empty array makes BigInteger throw
        // NumberFormatException.
        return new BigInteger(bytes).intValue();
    }
}
