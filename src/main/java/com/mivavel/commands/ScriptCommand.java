/*
 * Turns a fraction command into tokens. Both arguments are evaluated, numerator first. A fraction
 * in Leibniz form, whose numerator starts with d or partial and whose denominator is exactly that
 * marker plus one variable, becomes a derivative operator. Any other fraction becomes a fully
 * parenthesised division.
 */
package com.mivavel.commands;

import com.soltavik.function.Filter2;
import com.pelritra.parse.Command;
import com.pelritra.parse.Evaluable;
import com.pelritra.parse.TexParser;
import com.pelritra.parse.TokenList;
import com.mivavel.parser.ParseException;

import app.math.token.TokenFactory;
import app.math.symbol.Expression;
import expr.operator.OperatorFactory2;
import calc.expr.op.DerivativeOp;
import math.expr.token.Token;
import app.model.ExpressionList;

/**
 * Latex fractional symbol
 * \frac -- command
 * */
public class ScriptCommand extends Command {

    public ScriptCommand() {
        this("frac");
    }

    private ScriptCommand(String name) {
        super(name);
    }

    /* if the numerator is a derivative, export non-braced form */
    private ExpressionList buildFraction(
            TexParser parser, Evaluable numerator,
            Evaluable denominator) throws ParseException {

        // Evaluate numerator & denominator:
        ExpressionList nums = numerator.evaluate(parser);
        // The numerator is evaluated before the denominator, so any parser state the numerator
        // changes is seen by the denominator.
        ExpressionList denoms = denominator.evaluate(parser);

        // Matches the derivative markers "d" and "partial"
        Filter2<Token> filter = new Filter2<Token>() {
            @Override
            public boolean test(Token t) {
                // Only Expression tokens can be derivative markers. Numbers and operators never
                // match.
                if (!(t instanceof Expression)) return false;
                String s = ((Expression)t).getName();
                return s.equals("d") || s.equals("partial");
            }
        };

        // The denominator must be exactly two tokens. {dx} qualifies, but {dx^2} or {d x y} falls
        // through to plain division.
        if (!nums.isEmpty() && filter.test(nums.first()) && denoms.size() == 2 &&
                filter.test(denoms.first()) && denoms.last() instanceof Expression) {

            // Extract variable:
            Expression var = (Expression) denoms.last();

            // Removes the d marker from the numerator. nums is changed in place, so the division
            // branch below never sees this list.
            nums.dropFirst();
            // For example, \frac{d y}{d x} gives DerivativeOp(x) ( y ), while \frac{d}{dx} leaves
            // nothing after the marker and gives a bare DerivativeOp(x).
            if (!nums.isEmpty()) {
                // Derivative applied to the rest of the numerator:
                ExpressionList list = ExpressionList.of(new DerivativeOp(var));
                list.add(TokenFactory.createParenOpen());
                list.addAll(nums);
                list.add(TokenFactory.createParenClose());

                return list;
            }

            return ExpressionList.of(new DerivativeOp(var));
        }

        // The outer parentheses keep the quotient together in a larger expression. For example,
        // \frac{a+b}{c} gives ( ( a+b ) / ( c ) ).
        final ExpressionList list = new ExpressionList();
        list.add(TokenFactory.createParenOpen());

        list.add(TokenFactory.createParenOpen());
        list.addAll(nums);
        list.add(TokenFactory.createParenClose());

        list.add(OperatorFactory2.createDivide());

        list.add(TokenFactory.createParenOpen());
        list.addAll(denoms);
        list.add(TokenFactory.createParenClose());

        list.add(TokenFactory.createParenClose());

        return list;
    }

    @Override
    public ExpressionList evaluate(TexParser parser) throws ParseException {
        // The first argument read is the numerator and the second is the denominator.
        final Evaluable numerator = parser.nextRequired();
        final Evaluable denominator = parser.nextRequired();

        return buildFraction(parser, numerator, denominator);
    }

    @Override
    public ExpressionList evaluate(TexParser parser, TokenList args) throws ParseException {
        final Evaluable numerator = args.popExpanded(parser);
        final Evaluable denominator = args.popExpanded(parser);

        return buildFraction(parser, numerator, denominator);
    }

    @Override
    public Object clone() {
        // The copy keeps the registered name.
        return new ScriptCommand(getName());
    }
}
