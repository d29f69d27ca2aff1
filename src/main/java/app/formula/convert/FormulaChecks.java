/*
 * Static checks and small transforms over token lists used during formula conversion. The
 * has-predicates walk the list once and return true on the first matching token, and false for an
 * empty list. indexElements writes each token's position into the token, findOperatorBefore looks
 * left past digits, and splitOnSeparator and fromInterval build new lists. No static method reads
 * the instance fields.
 */
package app.formula.convert;

import app.model.ExpressionList;
import app.model.Pair;
import app.engine.eval.rules.ExportRules;
import calc.export.node.FunctionCallConverter;
import calc.parser.TokenType;
import math.expr.token.Token;
import math.expr.token.Tokens.ColonToken;
import math.expr.token.Tokens.DegreeToken;
import app.engine.token.function.Function;
import parser.token.DigitToken;
import parser.token.NumberToken;
import expr.operator.InfixOperator;
import expr.operator.Operator;
import expr.operator.PostfixOperator;
import expr.operator.PrefixOperator;
import app.math.symbol.Expression;
import app.math.symbol.VariableRegistry;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;

import org.apache.commons.math3.fraction.BigFraction;

public class FormulaChecks {
    public MathContext mathContext;
    public System systemRef;

    public static ExpressionList fromInterval(BigFraction interval) {
        // The numerator becomes the lower bound and the denominator the upper one, so 3/4 gives 3
        // and 4 to integrateRules. BigFraction keeps lowest terms, so 6/8 gives the same result.
        ExpressionList lower = ExpressionList.of(new NumberToken(interval.getNumerator()));
        ExpressionList upper = ExpressionList.of(new NumberToken(interval.getDenominator()));
        return ExportRules.integrateRules(lower, upper);
    }

    /**
     * Skips the digits ending at the given index.
     *
     * @return The index and the token before the digits if it is a degree token, otherwise null
     */
    public static Pair<Integer, Token> findOperatorBefore(ExpressionList tokens, int i) {
        // j moves left while tokens are digits. For [degree, 1, 2] and i 2, j stops at 0 and the
        // degree token is returned with index 0. If token i is not a digit, token i itself is the
        // one tested.
        int j = i;
        while (j >= 0) {
            if (tokens.get(j) instanceof DigitToken) {
                j--;
            } else {
                break;
            }
        }
        // Only digits remain up to the list start, so no token precedes them.
        if (j < 0) {
            return null;
        }
        if (tokens.get(j) instanceof DegreeToken) {
            return new Pair<>(j, tokens.get(j));
        }
        return null;
    }

    public static boolean hasEquals(ExpressionList tokens) {
        for (Token t : tokens) {
            // Both the Operator class and the equals type are required.
            if (t instanceof Operator && t.getType() == TokenType.OPERATOR_EQUAL) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBinaryOperator(Token next) {
        return next instanceof InfixOperator;
    }

    private BigDecimal getDecimal() {
        return null;
    }

    /**
     * Fills each token with its index.
     */
    public static void indexElements(ExpressionList tokens) {
        // Overwrites any earlier index, so it has to be rerun after tokens are inserted or
        // removed.
        for (int i = 0; i < tokens.size(); i++) {
            tokens.get(i).setIndexInList(i);
        }
    }

    public static boolean isSignOperator(Token token) {
        if (token == null) {
            return false;
        }
        // Any prefix operator counts, and any token typed as subtract or plus counts whatever its
        // class; null gives false.
        boolean result = token instanceof PrefixOperator;
        result |= token.getType().equals(TokenType.OPERATOR_SUBTRACT);
        result |= token.getType().equals(TokenType.OPERATOR_PLUS);
        return result;
    }

    public static boolean hasSeparator(ExpressionList tokens) {
        for (Token token : tokens) {
            if (token instanceof ColonToken) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSpecialElement(Token token) {
        return token instanceof PostfixOperator;
    }

    public static ArrayList<ExpressionList> splitOnSeparator(ExpressionList tokens) {
        // Colons are dropped, and n colons always give n + 1 lists, with empty lists where colons
        // are adjacent or at an end. [a, :, b] gives [a] and [b], and an empty input gives one
        // empty list.
        ArrayList<ExpressionList> subExpressions = new ArrayList<>();
        ExpressionList list = new ExpressionList();
        for (Token token : tokens) {
            if (token instanceof ColonToken) {
                subExpressions.add(list);
                list = new ExpressionList();
            } else {
                list.add(token);
            }
        }
        subExpressions.add(list);
        return subExpressions;
    }

    public static boolean hasPendingElement(ExpressionList tokens) {
        for (Token token : tokens) {
            if (token.isBracket() && !token.isNumeric()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasNonEmptyGroup(ExpressionList list) {
        for (Token token : list) {
            if (token instanceof Expression) {
                Expression expression = (Expression) token;
                // Only expressions the registry knows are evaluated. The first whose evaluation
                // yields any token makes the result true.
                if (VariableRegistry.isKnownVariable(expression)) {
                    ExpressionList elements = expression.evaluate();
                    if (!elements.isEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean hasUnresolvedWrap(ExpressionList list) {
        for (Token token : list) {
            if (token instanceof Function) {
                Function function = (Function) token;
                // A converter is built for each Function token to ask whether it is trigonometric.
                if (new FunctionCallConverter(function).isTrigFunction()) {
                    return true;
                }
            }
        }
        return false;
    }

    protected Process getProcess() {
        return null;
    }
}
