/*
 * Declares an empty public class with no fields or methods beyond the default constructor.
 */
package app.volume;

public class UnitPlaceholder {}
