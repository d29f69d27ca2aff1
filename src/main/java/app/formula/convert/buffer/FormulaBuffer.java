package app.formula.convert.buffer;

/**
 * Held by the TeX parser; it keeps nothing yet.
 */
public class FormulaBuffer {
}
