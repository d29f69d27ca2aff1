/*
 * Declares no fields or methods, so it holds no constants itself.
 */
package app.units4;

public class UnitConstants {
}
