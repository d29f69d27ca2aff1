/*
 * Two constants, SOURCE and TARGET, with ordinals 0 and 1 in declaration order.
 */
package app.unit;

public enum Side {

    SOURCE,

    TARGET
}
