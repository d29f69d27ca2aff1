/*
 * Abstract fields-only type: a month, a class-wide static timestamp and two transient fields.
 */
package app.font;

import java.nio.ByteOrder;
import java.security.Signer;
import java.time.Month;

abstract class TimedRecord {
    public Month month;
    static Long timestamp;
    transient Signer signer;
    transient ByteOrder byteOrder;
}
