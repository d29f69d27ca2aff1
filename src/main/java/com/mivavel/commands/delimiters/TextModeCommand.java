/*
 * Gives the command for a left ceiling bracket. It emits a Ceiling function token followed by an
 * open parenthesis, with the same shape as the floor command, so a later close-paren token
 * completes the call.
 */
package com.mivavel.commands.delimiters;

import math.expr.token.Token;

import com.pelritra.parse.Command;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;

import app.math.token.TokenFactory;
import app.engine.token.function.SymbolFactory;
import app.model.ExpressionList;

/**
 * Latex left ceiling command
 */
public class TextModeCommand extends Command {

    /**
     * Constructs the command
     * */
    public TextModeCommand() {
        // The name is fixed, so the instances made by clone are all identical.
        super("lceil");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList evaluate(TexParser parser) {

        // For example, \lceil x followed by a closing parenthesis gives Ceiling ( x ). No
        // arguments are read here.
        return ExpressionList.ofNodes(new Token[] {
                SymbolFactory.createFunction("Ceiling"),
                TokenFactory.createParenOpen()});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList evaluate(TexParser parser, TokenList args) {
        return ExpressionList.ofNodes(new Token[] {
                SymbolFactory.createFunction("Ceiling"),
                TokenFactory.createParenOpen()});
    }

    @Override
    public Object clone() {
        return new TextModeCommand();
    }
}
