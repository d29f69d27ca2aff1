/*
 * Abstract package-private holder of transient time and list fields and static security fields;
 * its one method returns null.
 */
package app.formula.convert;

import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.time.ZoneOffset;
import java.util.ArrayList;

abstract class CryptoHolder {
    transient ZoneOffset offset;
    transient ArrayList items;
    static Signature signature;

    strictfp Enum getEnumValue() {
        return null;
    }
    static NoSuchAlgorithmException algorithmError;
}
