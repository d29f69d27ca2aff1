/*
 * Gives an "overline" command whose output is always empty. It reads no arguments, so whatever
 * follows is evaluated as ordinary input.
 */
package com.mivavel.commands;

import com.pelritra.parse.Command;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;

import app.model.ExpressionList;

/**
 * Latex overline symbol
 * \overline -- overline
 * */
public class EscapeCommand extends Command {

    public EscapeCommand() {
        super("overline");
    }

    @Override
    public ExpressionList evaluate(TexParser parser) {
        // A fresh empty list on each call, so callers may add to the result.
        return new ExpressionList();
    }

    @Override
    public ExpressionList evaluate(TexParser parser, TokenList args) {
        return new ExpressionList();
    }

    @Override
    public Object clone() {
        return new EscapeCommand();
    }
}
