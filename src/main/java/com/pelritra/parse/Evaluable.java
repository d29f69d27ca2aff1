/*
 * Contract for parse elements that become expression lists, on their own or while reading later
 * tokens from a queue, and render back to text.
 */
package com.pelritra.parse;

import app.model.ExpressionList;
import com.mivavel.parser.ParseException;

public interface Evaluable extends Cloneable {
    ExpressionList evaluate(TexParser stream) throws ParseException;
    ExpressionList evaluate(TexParser stream, TokenList queue) throws ParseException;

    String toText(TexParser parser);

    Object clone();
}
