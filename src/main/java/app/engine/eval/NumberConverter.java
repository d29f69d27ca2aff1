package app.engine.eval;

import java.math.BigInteger;
import java.util.Stack;

import app.math.symbol.Expression;
import app.math.token.BracketToken;
import app.matrix.MatrixObject;
import app.model.ExpressionList;
import calc.ops.Radix;
import calc.parser.TokenType;
import expr.operator.OperatorFactory2;
import expr.operator.PostfixOperator;
import math.config.EvaluateConfig;
import math.error.parse.UnbalancedBracketException;
import math.expr.token.Token;
import math.expr.token.Tokens;
import parser.token.DigitToken;
import parser.token.NumberToken;

/**
 * Prepares typed tokens for parsing: the digit keys' tokens become numbers, brackets are checked,
 * and the multiplication that is written by juxtaposition (2π, 3i) is made explicit.
 */
public class NumberConverter {

    private NumberConverter() {
    }

    /**
     * A new list holding the same tokens. Degrees, minutes and seconds are typed in decimal: a list
     * with their marks has its numbers joined already, as the rewrite of the marks reads numbers.
     */
    public static ExpressionList copyList(ExpressionList list) {
        for (Token token : list) {
            if (token instanceof Tokens.DegreeToken) {
                return convert(list);
            }
        }
        return new ExpressionList(list);
    }

    /**
     * Every closing bracket needs an opening one of its kind before it. Brackets left open at the
     * end are closed by the parser.
     *
     * @throws UnbalancedBracketException at the first closing bracket without its opening one
     */
    public static void validate(ExpressionList list) {
        Stack<BracketToken> open = new Stack<>();
        for (Token token : list) {
            if (!(token instanceof BracketToken)) continue;
            BracketToken bracket = (BracketToken) token;
            if (bracket.isOpening()) {
                open.push(bracket);
            } else if (open.isEmpty() || !open.peek().matchesPair(bracket)) {
                throw new UnbalancedBracketException(bracket);
            } else {
                open.pop();
            }
        }
    }

    /**
     * Numbers read in the radix of the configuration (decimal without one).
     */
    public static ExpressionList applyConfig(ExpressionList list, EvaluateConfig config) {
        Radix radix = Radix.DECIMAL;
        if (config != null) {
            for (Radix r : Radix.values()) {
                if (r.getBase() == config.getRadixMode()) radix = r;
            }
        }
        return convert(list, radix);
    }

    /**
     * Inserts the implicit multiplication between two operands written side by side.
     */
    public static ExpressionList finish(ExpressionList list) {
        ExpressionList result = new ExpressionList();
        Token previous = null;
        for (Token token : list) {
            if (previous != null && endsOperand(previous) && isOperand(token)) {
                result.add(OperatorFactory2.createImplicitMultiply());
            }
            result.add(token);
            previous = token;
        }
        return result;
    }

    public static ExpressionList convert(ExpressionList list) {
        return convert(list, Radix.DECIMAL);
    }

    /**
     * Joins each run of digit tokens into one number token, read in {@code radix}.
     */
    public static ExpressionList convert(ExpressionList list, Radix radix) {
        ExpressionList result = new ExpressionList();
        StringBuilder digits = new StringBuilder();
        for (Token token : list) {
            if (token instanceof DigitToken) {
                digits.append(token.toDisplayString());
                continue;
            }
            flush(result, digits, radix);
            result.add(token);
        }
        flush(result, digits, radix);
        return result;
    }

    /**
     * Converts the list in place.
     */
    public static void convertInput(ExpressionList list) {
        list.setAll(convert(list));
    }

    private static void flush(ExpressionList result, StringBuilder digits, Radix radix) {
        if (digits.length() == 0) return;
        String text = digits.toString();
        if (text.startsWith(".")) text = "0" + text;
        if (text.endsWith(".")) text = text.substring(0, text.length() - 1);
        if (radix == Radix.DECIMAL) {
            result.add(new NumberToken(text));
        } else {
            result.add(new NumberToken(new BigInteger(text, radix.getBase()).toString(), radix.getBase()));
        }
        digits.setLength(0);
    }

    private static boolean isOperand(Token token) {
        return token instanceof NumberToken || token instanceof Expression || token instanceof MatrixObject;
    }

    private static boolean endsOperand(Token token) {
        return isOperand(token) || (token instanceof PostfixOperator
                && token.getType() != TokenType.OPERATOR_POSTFIX_D);
    }
}
