/*
 * A parser command with a caller-given name whose two evaluate forms both return a new empty
 * expression list without touching the parser or tokens; clone copies only the name.
 */
package com.mivavel.vector;

import app.model.ExpressionList;
import com.pelritra.parse.Command;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;

public class NamedVectorFunction extends Command {
    public NamedVectorFunction(String name) {
        super(name);
    }

    @Override
    public ExpressionList evaluate(TexParser parser) {
        return new ExpressionList();
    }

    @Override
    public ExpressionList evaluate(TexParser parser, TokenList tokens) {
        return new ExpressionList();
    }

    @Override
    public Object clone() {
        return new NamedVectorFunction(getName());
    }
}
