package com.pelritra.parse.tabular;

import app.model.ExpressionList;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;

/**
 * Advance to the next column.  For internal use by parser.
 *
 */
public class ResetCommand implements Evaluable {
    /**
     * Evaluate in parser context.
     *
     * @param parser the parser
     * @return the parsed formula
     */
    @Override
    public ExpressionList evaluate(TexParser parser) {
        parser.getScope().beginColumn(); // start the next column
        return new ExpressionList();
    }

    /**
     * Evaluate in the context of token stack.
     *
     * @param parser the parser
     * @param stack  the token stack
     * @return the parsed formula
     */
    @Override
    public ExpressionList evaluate(TexParser parser, TokenList stack) {
        evaluate(parser);
        return new ExpressionList();
    }

    /**
     * Get a string representation of the action.
     *
     * @param parser the parser
     * @return the string representation.
     */
    @Override
    public String toText(TexParser parser) {
        return new String(Character.toChars(parser.alignChar()));
    }


    /**
     * Duplicate this command.
     *
     * @return The duplicate command
     */
    @Override
    public Object clone() {
        return new ResetCommand();
    }

    /**
     * Get a name for diagnostic purposes.
     *
     * @return The name
     */
    @Override
    public String toString() {
        return getClass().getName();
    }
}
