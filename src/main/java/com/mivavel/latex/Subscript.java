package com.mivavel.latex;

import app.model.ExpressionList;
import com.mivavel.parser.ParseException;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;

/**
 * The subscript mark ({@code _}): evaluates to the tokens of the argument after it, which the
 * commands that take a lower limit or a base (log, sum, product, integral, limit) read.
 */
public class Subscript implements Evaluable {

    @Override
    public ExpressionList evaluate(TexParser parser) throws ParseException {
        return parser.popExpanded(parser).evaluate(parser);
    }

    @Override
    public ExpressionList evaluate(TexParser parser, TokenList tokenList) throws ParseException {
        return tokenList.popExpanded(parser).evaluate(parser, tokenList);
    }

    @Override
    public String toText(TexParser parser) {
        return new String(Character.toChars(parser.subscriptChar()));
    }

    @Override
    public Object clone() {
        return new Subscript();
    }
}
