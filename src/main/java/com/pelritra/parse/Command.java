package com.pelritra.parse;

import app.model.ExpressionList;
import com.mivavel.parser.ParseException;

/**
 * A TeX control sequence ({@code \name}) the parser knows: it is registered under its name
 * and turns itself, with the arguments it reads from the parser or a token list, into tokens.
 */
public abstract class Command implements Evaluable {
    protected final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public abstract ExpressionList evaluate(TexParser parser) throws ParseException;

    @Override
    public abstract ExpressionList evaluate(TexParser parser, TokenList args) throws ParseException;

    /** A control word (letters, as {@code \alpha}) as opposed to a control symbol ({@code \,}). */
    public boolean isControlWord(TexParser parser) {
        if (name.isEmpty()) return false;
        for (int i = 0; i < name.length(); i++) {
            if (!Character.isLetter(name.charAt(i))) return false;
        }
        return true;
    }

    @Override
    public String toText(TexParser parser) {
        return "\\" + name;
    }

    @Override
    public abstract Object clone();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + name + "]";
    }
}
