/*
 * Opening-brace token. When evaluated, it gathers what follows into a fresh empty group from the
 * parser factory. It then puts that group back at the front of the input so it is read next as one
 * unit, and returns an empty result itself.
 */
package com.pelritra.parse.token;

import app.model.ExpressionList;
import com.soltavik.common.utils.AppLogger;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.Group;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.mivavel.parser.ParseException;

/**
 * Start a group
 */
public class BgCharToken implements Evaluable {
    private int code;

    public BgCharToken(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public ExpressionList evaluate(TexParser parser) {
        if (AppLogger.DEBUG) {
            AppLogger.log("BgChar", "process() called with: parser = [" + parser + "]");
        }
        Group g = newGroup(parser);
        // Fills the group from the parser's own input; the stack version below uses
        // reduceUntilMatch on the given list instead.
        parser.expandInto(g, this);
        parser.prepend(g);
        return new ExpressionList();
    }

    @Override
    public ExpressionList evaluate(TexParser parser, TokenList stack) throws ParseException {
        if (AppLogger.DEBUG) {
            AppLogger.log("BgChar", "process() called with: parser = [" + parser + "], stack = [" + stack + "]");
        }
        Group g = newGroup(parser);
        stack.reduceUntilMatch(parser, g, this);
        stack.prepend(g);
        return new ExpressionList();
    }

    @Override
    public String toText(TexParser parser) {
        // The text comes from the parser's group-open character, not from code.
        return new String(Character.toChars(parser.groupOpenChar()));
    }

    public Group newGroup(TexParser parser) {
        return parser.getFactory().createEmptyGroup();
    }

    /**
     * Duplicate this Token.
     *
     * @return the duplicated token
     */
    @Override
    public Object clone() {
        return new BgCharToken(code);
    }
}
