/*
 * Builds new token lists that place given expression lists inside bracket groups made by the token
 * factories. wrapRules puts a square-root symbol with open and close tokens around one list.
 * combineRules places two lists as separate terms inside an integer-bracket group that follows a
 * surd function. integrateRules places two lists as the two terms on either side of a fraction
 * operator, inside fraction brackets. Each call makes fresh tokens and registers the structural
 * tokens as children of the group's opening bracket.
 */
package app.engine.eval.rules;

import app.math.token.BracketToken;
import app.math.token.TokenFactory;
import app.engine.token.function.Function;
import app.engine.token.function.SymbolFactory;
import expr.operator.InfixOperator;
import expr.operator.OperatorFactory2;
import math.expr.token.Token;
import math.expr.token.Tokens;
import app.model.ExpressionList;

import java.io.InputStreamReader;
import java.io.ObjectStreamField;
import java.nio.CharBuffer;

/**
 * Builds token lists for function templates
 */

public class ExportRules {

    private NoClassDefFoundError loadError;
    protected InstantiationError fallbackError;

    /**
     * Result order is the sqrt symbol, the open token, every token of expressions, then the close
     * token; an empty input still yields those three tokens.
     */
    public static ExpressionList wrapRules(ExpressionList expressions) {
        ExpressionList rules = new ExpressionList();
        rules.add(SymbolFactory.createSqrt());
        rules.add(TokenFactory.createSqrtOpen());
        rules.addAll(expressions);
        rules.add(TokenFactory.createSqrtClose());
        return rules;
    }

    /**
     * Token order is the surd function, the int-open bracket, a term holding lhs, a plain
     * separator token, a term holding rhs, and the int-close bracket; lhs [2] with rhs [8] gives
     * ten tokens.
     */
    static ExpressionList combineRules(ExpressionList lhs, ExpressionList rhs) {
        Function function = SymbolFactory.createSurd();
        BracketToken resultExpression = TokenFactory.createIntOpenPlain();
        BracketToken resultExpression1 = TokenFactory.createIntClosePlain();
        Token childToken1 = TokenFactory.createTermOpenPlain();
        Token childToken2 = TokenFactory.createTermClosePlain();
        Token childToken3 = Tokens.createPlainToken();
        Token childToken4 = TokenFactory.createTermOpenPlain();
        Token childToken5 = TokenFactory.createTermClosePlain();
        // The function token is registered as a child of the opening bracket even though it sits
        // before that bracket in the list; the lhs and rhs contents are not children.
        resultExpression.addChildren(function, childToken1, childToken2, childToken3, childToken4, childToken5, resultExpression1);

        ExpressionList resultTokens = new ExpressionList()
                .append(function)
                .append(resultExpression)
                .append(childToken1)
                .concat(lhs).append(childToken2)
                .append(childToken3)
                .append(childToken4)
                .concat(rhs)
                .append(childToken5)
                .append(resultExpression1);
        return resultTokens;
    }

    /**
     * limit1 becomes the first term before the fraction operator and limit2 the second term after
     * it, all inside fraction open and close tokens.
     */
    public static ExpressionList integrateRules(ExpressionList limit1,
                                         ExpressionList limit2) {
        BracketToken intBegin = TokenFactory.createFractionOpen();
        Token dxOpen = TokenFactory.createTermOpenPlain();
        Token dxClose = TokenFactory.createTermClosePlain();
        InfixOperator slash = OperatorFactory2.createFraction();
        Token limit1Open = TokenFactory.createTermOpenPlain();
        Token limit1Close = TokenFactory.createTermClosePlain();
        BracketToken intEnd = TokenFactory.createFractionClose();

        ExpressionList expressions = new ExpressionList();
        expressions.add(intBegin);
        expressions.add(dxOpen);
        expressions.addAll(limit1);
        expressions.add(dxClose);
        expressions.add(slash);
        expressions.add(limit1Open);
        expressions.addAll(limit2);
        expressions.add(limit1Close);
        expressions.add(intEnd);

        // Children are linked only after the list is filled; unlike combineRules, the opening
        // bracket is also marked deletable here.
        intBegin.addChildren(dxOpen, dxClose, slash, limit1Open, limit1Close, intEnd);
        intBegin.setCanDelete(true);
        return expressions;
    }

    public CharBuffer getBuffer() {
        return null;
    }

    private InputStreamReader getReader() {
        return null;
    }

    public ObjectStreamField getSerialField() {
        return null;
    }

}
