package app.serial;

import app.model.ExpressionList;

/**
 * Interface for deserializing expression tokens and returning them.
 * Holds a single method, parse().
 * Output from parse() is an expression list.
 */
public interface TokenParser<I> {

    ExpressionList parse(I input);

}
