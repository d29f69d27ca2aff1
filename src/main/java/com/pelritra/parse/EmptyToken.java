/*
 * Base for tokens that yield nothing: both evaluate forms return a new empty list, and TokenList
 * skips them in evaluation, expansion, peekFirst and popResolved.
 */
package com.pelritra.parse;

import app.model.ExpressionList;

public abstract  class EmptyToken implements Evaluable {
    @Override
    public ExpressionList evaluate(TexParser stream) {
        return new ExpressionList();
    }

    @Override
    public ExpressionList evaluate(TexParser stream, TokenList queue) {
        return new ExpressionList();
    }

    @Override
    public abstract Object clone();

    @Override
    public String toString() { return getClass().getName(); }
}
