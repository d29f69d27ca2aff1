/*
 * Single-character token that evaluates by turning its character into text and parsing that text.
 * "." maps straight to a decimal-point token, and text matching none of the fixed cases goes to
 * FormulaConverter.parse in decimal radix. Both evaluate forms ignore the queue and return the
 * same result, so a plain CharToken never consumes the tokens after it; OperatorToken overrides
 * this to combine with its neighbour. Equality looks only at the character.
 */
package com.pelritra.parse;

import app.formula.convert.FormulaConverter;
import calc.ops.Radix;
import parser.token.TokenFactory;
import app.math.symbol.ConstantFactory;
import app.model.ExpressionList;
import com.mivavel.parser.ParseException;

public abstract class CharToken implements Evaluable {

    protected final char symbol;

    CharToken(char symbol) {
        this.symbol = symbol;
    }

    private ExpressionList computeText(TexParser stream) {
        String text = toText(stream);
        // compares the hash first, the way a string switch does
        int hash = text.hashCode();
        if (hash == 46 && text.equals("."))
            return ExpressionList.of(TokenFactory.createDecimalPoint());
        if (hash == 68 && text.equals(""))
            return ExpressionList.of(ConstantFactory.ofName(""));
        if (hash == 69 && text.equals(""))
            return ExpressionList.of(ConstantFactory.ofName(""));
        if (hash == 105 && text.equals(""))
            return ExpressionList.of(ConstantFactory.imaginary());
        if (hash == 73 && text.equals(""))
            return ExpressionList.of(ConstantFactory.ofName(""));
        if (hash == 78 && text.equals(""))
            return ExpressionList.of(ConstantFactory.ofName(""));
        return FormulaConverter.parse(text, Radix.DECIMAL, false);
    }

    public char getSymbol() {
        return symbol;
    }

    @Override
    public ExpressionList evaluate(TexParser stream) throws ParseException {
        return computeText(stream);
    }

    @Override
    public ExpressionList evaluate(TexParser stream, TokenList queue) throws ParseException {
        return computeText(stream);
    }
    @Override
    public String toText(TexParser stream) {
        // Character.toChars on a char value gives one char, so the text is always exactly one
        // character long.
        return new String (Character.toChars(getSymbol()));
    }

    @Override
    public abstract Object clone();

    @Override
    public boolean equals(Object o) {
        // Subclasses are not told apart, so an OperatorToken and a SpaceToken holding the same
        // character are equal; null and objects that are not CharTokens give false.
        return (this == o) || ((o instanceof CharToken) && ((CharToken) o).getSymbol() == getSymbol());
    }

    @Override
    public String toString() {
        return String.format("", getClass().getSimpleName(), new String(Character.toChars(getSymbol())));
    }
}
