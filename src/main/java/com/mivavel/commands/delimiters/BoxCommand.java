/*
 * Gives the command for a left brace. It opens a list, starting it with the default function
 * token, and reads no arguments.
 */
package com.mivavel.commands.delimiters;

import com.pelritra.parse.Command;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;

import app.math.token.TokenFactory;
import app.engine.token.function.SymbolFactory;
import math.expr.token.Token;
import app.model.ExpressionList;

/**
 * Latex left brace command
 */
public class BoxCommand extends Command {

    /**
     * Constructs the command
     * */
    public BoxCommand() {
        // The command is registered under the literal brace character.
        super("{");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList evaluate(TexParser parser) {
        // The default function token comes before the list-open marker, so what follows is read as
        // that function's argument list. StrutCommand's list-close token has the matching shape.
        return ExpressionList.ofNodes(new Token[] {
                SymbolFactory.createDefaultFunction(),
                TokenFactory.createListOpen()});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList evaluate(TexParser parser, TokenList args) {
        return ExpressionList.ofNodes(new Token[] {
                SymbolFactory.createDefaultFunction(),
                TokenFactory.createListOpen()});
    }

    /**
     * The name is fixed, so the copy needs no argument.
     */
    @Override
    public Object clone() {
        return new BoxCommand();
    }
}
