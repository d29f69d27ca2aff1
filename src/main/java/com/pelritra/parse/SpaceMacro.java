/*
 * A command named "space" unless another name is given. Evaluating it, with or without extra
 * tokens, yields an empty expression list, and a clone keeps the name.
 */
package com.pelritra.parse;

import app.model.ExpressionList;

public class SpaceMacro extends Command {

	public SpaceMacro() {
		this("space");
	}

	public SpaceMacro(String name) {
		super(name);
	}

	@Override
	public ExpressionList evaluate(TexParser env) {
		return new ExpressionList();
	}

	@Override
	public ExpressionList evaluate(TexParser env, TokenList tokens) {
		return new ExpressionList();
	}

    @Override
    public Object clone() {
        return new SpaceMacro(getName());
    }
}
