/*
 * Stands in for a single-character argument. Evaluating it simply evaluates the next argument. As
 * text it shows the parser's current subscript character.
 */
package com.mivavel.commands;

import com.pelritra.parse.Evaluable;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.mivavel.parser.ParseException;

import app.model.ExpressionList;

/**
 * The latex subscripted char command
 * */
public class CharCommand implements Evaluable {

    @Override
    public ExpressionList evaluate(TexParser parser) throws ParseException {
        // Takes the next required argument from the parser and returns that argument's own
        // evaluation, adding nothing.
        return parser.nextRequired().evaluate(parser);
    }

    @Override
    public ExpressionList evaluate(TexParser parser, TokenList args) throws ParseException {
        return args.popExpanded(parser).evaluate(parser);
    }

    public CharCommand copy() {
        return new CharCommand();
    }

    @Override
    public String toText(TexParser parser) {
        // subscriptChar is treated as a code point. Character.toChars turns it into one or two
        // UTF-16 chars, so characters outside the Basic Multilingual Plane are kept whole.
        return new String(Character.toChars(parser.subscriptChar()));
    }

    @Override
    public Object clone() {
        return copy();
    }
}
