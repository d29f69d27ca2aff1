/*
 * Gives the command for a left floor bracket. It emits a Floor function token followed by an open
 * parenthesis, and leaves the closing parenthesis to a separate command.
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
 * Latex left floor command
 */
public class RuleCommand extends Command {

    /**
     * Constructs the command
     * */
    public RuleCommand() {
        // The name is fixed, so clone uses the no-argument constructor.
        super("lfloor");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList evaluate(TexParser parser) {

        // The function name comes before the parenthesis. For example, \lfloor x followed by a
        // closing parenthesis gives Floor ( x ).
        return ExpressionList.ofNodes(new Token[] {
                SymbolFactory.createFunction("Floor"),
                TokenFactory.createParenOpen()});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList evaluate(TexParser parser, TokenList args) {
        return ExpressionList.ofNodes(new Token[] {
                SymbolFactory.createFunction("Floor"),
                TokenFactory.createParenOpen()});
    }

    @Override
    public Object clone() {
        // A fresh instance with the same fixed name.
        return new RuleCommand();
    }
}
