/*
 * Holds three fields, each starting out null.
 */
package calc.ops;

final class Constants {
    public Byte code;
    transient NoSuchFieldError lastMarker = null;
    static Character symbol = null;
}
