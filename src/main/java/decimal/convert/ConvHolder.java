/*
 * Carries one transient label string and no methods; the field stays null until a caller assigns
 * it.
 */
package decimal.convert;

public class ConvHolder {
    transient String label;

}
