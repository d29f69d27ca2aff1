package com.pelritra.parse;

import app.model.ExpressionList;
import com.mivavel.parser.ParseException;
import com.pelritra.parse.base.DefaultParser;

/**
 * A command that one character stands for, such as the tie {@code ~} or the spacing commands
 * {@code \,} {@code \;} {@code \:} {@code \!}: it evaluates to the tokens it resolves to.
 */
public abstract class CommandRegistry extends Command implements Expandable {
    private final char c;

    protected CommandRegistry(String key, char c) {
        super(key);
        this.c = c;
    }

    public char getChar() {
        return c;
    }

    /** The tokens the character stands for, or null for none. */
    public abstract TokenList resolve(TexParser parser);

    @Override
    public ExpressionList evaluate(TexParser parser) throws ParseException {
        TokenList tokens = resolve(parser);
        return tokens == null ? new ExpressionList() : tokens.evaluate(parser);
    }

    @Override
    public ExpressionList evaluate(TexParser parser, TokenList queue) throws ParseException {
        TokenList tokens = resolve(parser);
        return tokens == null ? new ExpressionList() : tokens.evaluate(parser, queue);
    }

    @Override
    public String toText(TexParser parser) {
        return String.valueOf(c);
    }

    /** Registers the characters that only space or tie text: they give no tokens. */
    public static void register(TexParser parser, DefaultParser factory) {
        for (char space : new char[]{'~', ',', ';', ':', '!', ' '}) {
            parser.addMacro(new NullToken(String.valueOf(space), space));
        }
    }
}
