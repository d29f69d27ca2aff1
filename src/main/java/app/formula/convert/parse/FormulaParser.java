package app.formula.convert.parse;

import app.model.ExpressionList;

/**
 * Reads a formula written as text into the calculator's tokens.
 */
public interface FormulaParser {
    /** The tokens in the display's math form (fractions, roots, powers) */
    ExpressionList parse();

    /**
     * @param mathMode true for the display's math form, false for the tokens as written
     */
    ExpressionList parse(boolean mathMode);
}
