/*
 * Package-private final class holding a static error slot and an enum mode field. It has no
 * methods.
 */
package app.format;

final class FormatHolder {
    static UnsupportedClassVersionError cachedError;
    private Enum mode;
}
