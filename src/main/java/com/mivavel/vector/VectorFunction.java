/*
 * The vec command adds nothing of its own: it delegates to the object returned by
 * parser.nextRequired(), or in the token-list form by c.popExpanded(parser), and returns that
 * evaluation unchanged.
 */
package com.mivavel.vector;

import app.model.ExpressionList;
import com.pelritra.parse.Command;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.mivavel.parser.ParseException;

public class VectorFunction extends Command {
    public VectorFunction() {
        super("vec");
    }

    @Override
    public ExpressionList evaluate(TexParser parser) throws ParseException {
        return parser.nextRequired().evaluate(parser);
    }

    @Override
    public ExpressionList evaluate(TexParser parser, TokenList c) throws ParseException {
        return c.popExpanded(parser).evaluate(parser, c);
    }

    @Override
    public Object clone() {
        return new VectorFunction();
    }
}
