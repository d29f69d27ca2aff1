package com.pelritra.eval;

/**
 * An operator of the base-N evaluator: its text, how strongly it binds, and whether operators of
 * equal strength group from the left.
 */
public abstract class Operator {
    private final String name;
    private final int precedence;
    private final boolean leftAssoc;

    protected Operator(String name, int precedence, boolean leftAssoc) {
        this.name = name;
        this.precedence = precedence;
        this.leftAssoc = leftAssoc;
    }

    public String getName() {
        return name;
    }

    public int getPrecedence() {
        return precedence;
    }

    public boolean isLeftAssoc() {
        return leftAssoc;
    }
}
