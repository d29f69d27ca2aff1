/*
 * A line-break command. Under the double-backslash name it first reads an optional star and an
 * optional bracketed size, from either the parser's input or a token stack. It then passes both to
 * execute, which by default starts a new table row through the ExtendedParser factory and returns
 * an empty list.
 */
package com.pelritra.parse.tabular;

import app.model.ExpressionList;
import com.pelritra.parse.CharToken;
import com.pelritra.parse.Command;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.pelritra.parse.base.ExtendedParser;
import com.mivavel.parser.ParseException;

public class LineBreak extends Command {
    public LineBreak() {
        this("cr");
    }

    public LineBreak(String name) {
        super(name);
    }


    @Override
    public ExpressionList evaluate(TexParser parser) throws ParseException {
        Evaluable t;
        boolean starred = false;
        Evaluable size = null;
        if (name.equals("\\")) {
            t = parser.popNext();
            if (t instanceof CharToken && ((CharToken) t).getSymbol() == '*') {
                starred = true;
            } else {
                // The token is not a star, so it is put back for the size lookup and later
                // parsing.
                parser.prepend(t);
            }
            size = parser.nextMatching('[', ']');
        }
        return execute(parser, parser, starred, size);
    }

    @Override
    public ExpressionList evaluate(TexParser parser, TokenList stack) throws ParseException {
        Evaluable t;
        boolean starred = false;
        Evaluable size = null;
        if (name.equals("\\")) {
            t = stack.popFirst();
            // This path compares the token's text with a star, while the parser-input path
            // compares its symbol.
            if (t instanceof CharToken && t.toText(parser).equals("*")) {
                starred = true;
            } else {
                stack.prepend(t);
            }
            size = stack.parseDelimited(parser, '[', ']');
        }
        return execute(parser, stack, starred, size);
    }

    public ExpressionList execute(TexParser parser, TokenList stack, boolean starred, Evaluable size) throws ParseException {
        // The cast requires the parser's factory to be an ExtendedParser; any other factory raises
        // ClassCastException.
        ExtendedParser factory = (ExtendedParser) parser.getFactory();
        factory.resetTabular();
        return new ExpressionList();
    }

    @Override
    public Object clone() {
        return new LineBreak(getName());
    }
}
