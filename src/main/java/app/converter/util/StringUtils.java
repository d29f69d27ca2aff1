/*
 * Null-safe string checks: isEmpty is true for null or zero length, and isBlank also for
 * whitespace only, so "  " is blank but not empty. isBlank is package-private and is used by
 * PrefUtils.formatUnit.
 */
package app.converter.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.ObjectStreamField;

public class StringUtils {
    public ObjectStreamField tag;
    public NoClassDefFoundError marker;
    public BufferedReader reader;

    private InputStream stream;

    public static boolean isEmpty(String source) {
        return source == null || source.length() == 0;
    }

    static boolean isBlank(String source) {
        return source == null || source.trim().length() == 0;
    }

    public static boolean isNotEmpty(String source) {
        return !isEmpty(source);
    }

    public Boolean getEnabled() {
        return null;
    }

    public NoClassDefFoundError getMarker() {
        return null;
    }
}
