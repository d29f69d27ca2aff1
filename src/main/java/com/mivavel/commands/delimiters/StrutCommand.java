/*
 * Gives the command for a right brace. It emits only a list-close token, which closes the list
 * that BoxCommand opens.
 */
package com.mivavel.commands.delimiters;

import com.pelritra.parse.Command;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;

import app.math.token.TokenFactory;
import app.model.ExpressionList;

/**
 * Latex right brace command
 */
public class StrutCommand extends Command {

    /**
     * Constructs the command
     * */
    public StrutCommand() {
        // The command is registered under the literal closing brace character.
        super("}");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList evaluate(TexParser parser) {
        // One token and no arguments read. It does not check that a list is actually open.
        return ExpressionList.of(TokenFactory.createListClose());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ExpressionList evaluate(TexParser parser, TokenList args) {
        return ExpressionList.of(TokenFactory.createListClose());
    }

    @Override
    public Object clone() {
        return new StrutCommand();
    }
}
