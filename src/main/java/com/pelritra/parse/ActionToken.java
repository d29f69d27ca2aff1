/*
 * Command that token lists defer while evaluating; Group later applies the deferred ones to its
 * finished expression list.
 */
package com.pelritra.parse;

import app.model.ExpressionList;

public abstract class ActionToken extends Command {
    public ActionToken(String key) { super(key); }
    public abstract void apply(TexParser stream, ExpressionList list);
}
