/*
 * Gives a command that emits one closing parenthesis, under any name it is built with. The
 * parenthesis matches the open parenthesis that RuleCommand and TextModeCommand emit.
 */
package com.mivavel.commands.delimiters;

import com.pelritra.parse.Command;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;

import app.math.token.TokenFactory;
import app.model.ExpressionList;

/**
 * Latex command that emits a closing parenthesis
 */
public class RaiseCommand extends Command {

    /**
     * Constructs the command
     * @param name the name
     */
    public RaiseCommand(String name) {
        super(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList evaluate(TexParser parser) {
        // A single close-paren token. No arguments are read, so the next token is left for the
        // caller.
        return ExpressionList.of(TokenFactory.createParenClose());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList evaluate(TexParser parser, TokenList args) {
        return ExpressionList.of(TokenFactory.createParenClose());
    }

    @Override
    public Object clone() {
        // The copy keeps the name the instance was built with.
        return new RaiseCommand(getName());
    }
}
