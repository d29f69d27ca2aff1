/*
 * Operator character that becomes a single operator expression token. It peeks at the next queued
 * token so that "==", "!=", ">=" and "<=" each read as one operator. Characters it does not handle
 * fall back to CharToken's text parsing.
 */
package com.pelritra.parse;

import app.format.ExpandSolver;
import expr.operator.OperatorFactory;
import expr.operator.OperatorFactory2;
import math.expr.token.Token;
import app.model.ExpressionList;
import com.mivavel.parser.ParseException;

public class OperatorToken extends CharToken {

    public OperatorToken(char symbol) {
        super(symbol);
    }

    @Override
    public ExpressionList evaluate(TexParser stream) throws ParseException {
        // Using the stream as its own queue lets the lookahead below consume straight from the
        // parser input.
        return evaluate(stream, stream);
    }

    @Override
    public ExpressionList evaluate(TexParser stream, TokenList queue) throws ParseException {

        ExpressionList result = new ExpressionList();

        Token token;

        char ch = getSymbol();
        // A following '=' is consumed, so "==" yields a single equal operator; only an
        // OperatorToken neighbour counts, and peekFirst skips EmptyTokens just as popResolved
        // discards them.
        if (ch == '=') {
            Evaluable obj = queue.peekFirst();
            if (obj instanceof OperatorToken && ((CharToken)obj).getSymbol() == ch) {
                queue.popResolved(stream);
            }

            token = OperatorFactory.createEqual();
        }
        else if (ch == '!') {
            // With '=' next, "!=" becomes not-equal and the '=' is consumed; a lone '!' is
            // factorial.
            Evaluable obj = queue.peekFirst();
            if (obj instanceof OperatorToken && ((CharToken)obj).getSymbol() == '=') {
                queue.popResolved(stream);
                token = OperatorFactory.createNotEqual();
            }
            else
                token = OperatorFactory2.createFactorial();
        }
        else if (ch == '>') {
            // A following '=' is consumed to give greater-or-equal, otherwise greater-than; '<'
            // below works the same way with less-than.
            Evaluable obj = queue.peekFirst();
            if (obj instanceof OperatorToken && ((CharToken)obj).getSymbol() == '=') {
                queue.popResolved(stream);
                token = OperatorFactory.createGreaterEqual();
            }
            else
                token = OperatorFactory.createGreaterThan();
        }
        else if (ch == '<') {
            Evaluable obj = queue.peekFirst();
            if (obj instanceof OperatorToken && ((CharToken)obj).getSymbol() == '=') {
                queue.popResolved(stream);
                token = OperatorFactory.createLessEqual();
            }
            else
                token = OperatorFactory.createLessThan();
        }
        else if (ch == ':') {
            token = OperatorFactory2.createDivide();
        }
        else if (ch >= '0' && ch <= '9') {
            // Digits map through ExpandSolver.symbolFor instead of formula parsing.
            token = ExpandSolver.symbolFor(ch);
        }
        else
            return super.evaluate(stream, queue);
        result.add(token);
        return result;
    }

    @Override
    public Object clone() {
        return new OperatorToken(getSymbol());
    }
}
