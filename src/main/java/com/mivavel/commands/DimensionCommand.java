/*
 * Gives a table rule command, named "hline" by default, that adds nothing to the expression. It
 * reads no arguments.
 */
package com.mivavel.commands;

import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.pelritra.parse.tabular.SimpleCommand;

import app.model.ExpressionList;

/**
 * Latex hline symbol
 * \hline -- line
 * */
public class DimensionCommand extends SimpleCommand {

    public DimensionCommand() {
        this("hline");
    }

    public DimensionCommand(String name) {
        super(name);
    }

    @Override
    public ExpressionList evaluate(TexParser parser) {
        // Returns a new empty list, so the rule leaves the surrounding cells unchanged.
        return new ExpressionList();}

    @Override
    public ExpressionList evaluate(TexParser parser, TokenList args) {
        return new ExpressionList();}

    @Override
    public Object clone() {
        // The copy keeps the name it was registered under.
        return new DimensionCommand(getName());
    }
}
