/*
 * Walks leftward through a token list to find where the operand ending at a given position begins,
 * treating a bracketed group or a run of tokens with precedence above 120 as one unit.
 * findGroupStart takes an exclusive end and returns that end when nothing groupable precedes it.
 * findGroupStartOrNull takes an inclusive end and returns null in that case. Both recurse past
 * parenthesis, superscript, square-root and absolute-value groups so that adjacent groups join,
 * and both stop at a fraction group.
 */
package app.formula.convert;

import app.model.ExpressionList;
import calc.parser.TokenType;
import math.expr.token.Token;
import app.math.token.BracketToken;
import app.engine.token.function.Function;

import java.math.BigInteger;

public class BoundaryFinder {
    /**
     * Return the start index of an expression, which has been terminated at an index before.
     *
     * @param list       token list
     * @param closeIndex index just after the token which closes the last group
     */
    public static int findGroupStart(ExpressionList list, int closeIndex) {
        if (closeIndex <= 0) {
            return 0;
        }

        Token prevToken = list.get(closeIndex - 1);

        if (prevToken instanceof BracketToken && prevToken.getType() == TokenType.B_PARENTHESES_CLOSE) {
            // search parenthesis start
            int diff = 1;
            int i = closeIndex - 2;
            // i is decremented after the body even on the step where diff reaches zero, so the
            // loop leaves i one before the opening parenthesis. For [a, +, sin, (, x, )] and
            // closeIndex 6, i ends at 2, the Function check moves it to 1, and the recursion is
            // called with end 2.
            for (; i >= 0 && diff != 0; i--) {
                Token t = list.get(i);
                if (t instanceof BracketToken) {
                    BracketToken v = (BracketToken) t;
                    if (v.getType() == TokenType.B_PARENTHESES_OPEN) {
                        diff--;
                    } else if (v.getType() == TokenType.B_PARENTHESES_CLOSE) {
                        diff++;
                    }
                }
            }
            // check if a function precedes the opening parenthesis
            if (i >= 0) {
                if (list.get(i) instanceof Function) {
                    i--;
                }
            }

            return findGroupStart(list, i + 1);
        } else if (prevToken instanceof BracketToken && prevToken.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
            int diff = 1;
            int i = closeIndex - 2;
            for (; i >= 0 && diff != 0; i--) {
                Token t = list.get(i);
                if (t instanceof BracketToken) {
                    BracketToken v = (BracketToken) t;
                    if (v.getType() == TokenType.B_SUPERSCRIPT_OPEN) {
                        diff--;
                    } else if (v.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
                        diff++;
                    }
                }
            }
            // i is the token just before the superscript opening. Passing it as the exclusive end
            // keeps that base token in the result, so [x, ^open, 2, ^close] with closeIndex 4
            // gives 0.
            return findGroupStart(list, i);
        } else if (prevToken instanceof BracketToken && prevToken.getType() == TokenType.B_SQRT_CLOSE) {
            ExpressionList subList = ExprTokens.extractGroupBackward(list, closeIndex - 1, TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE);
            return findGroupStart(list, closeIndex - 1 - subList.size());
        } else if (prevToken instanceof BracketToken && prevToken.getType() == TokenType.B_ABS_CLOSE) {
            ExpressionList subList = ExprTokens.extractGroupBackward(list, closeIndex - 1, TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE);
            return findGroupStart(list, closeIndex - 1 - subList.size());
        } else if (prevToken instanceof BracketToken && prevToken.getType() == TokenType.B_FRACTION_CLOSE) {
            ExpressionList subList = ExprTokens.extractGroupBackward(list, closeIndex - 1, TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE);
            // A fraction ends the walk, and nothing to its left is examined.
            return closeIndex - 1 - subList.size() + 1;
        } else if (prevToken.getPrecedence() > 120) {
            // function expression
            for (int i = closeIndex - 1; i - 1 >= 0 && list.get(i - 1).getPrecedence() > 120; i--) {
                // The end moves left while the token before it also exceeds 120. With closeIndex 5
                // and qualifying tokens at 4 and 3 but not at 2, closeIndex becomes 4 and 3 is
                // returned.
                closeIndex--;
            }
            return closeIndex - 1;
        }
        // Any other token starts no group, so the empty group starts at the end index itself.
        return closeIndex;
    }

    public static Integer findGroupStartOrNull(ExpressionList tokens, int indexAtEnd) {
        // An index of 0 or below yields 0 regardless of the token there.
        if (indexAtEnd <= 0) {
            return 0;
        }
        Token token = tokens.get(indexAtEnd);
        if (token instanceof BracketToken && token.getType() == TokenType.B_PARENTHESES_CLOSE) {
            ExpressionList group = ExprTokens.extractGroupBackward(tokens, indexAtEnd, TokenType.B_PARENTHESES_OPEN, TokenType.B_PARENTHESES_CLOSE);
            int nextLeftIndex = indexAtEnd - group.size() + 1;
            if (nextLeftIndex >= 0 && tokens.get(nextLeftIndex) instanceof Function) {
                --nextLeftIndex;
            }
            // skip previous tokens
            Integer leftIndex = findGroupStartOrNull(tokens, nextLeftIndex - 1);
            // null from the recursion means nothing groupable lies further left, so the index
            // reached here is kept.
            return leftIndex == null ? nextLeftIndex : leftIndex;
        } else if (token instanceof BracketToken && token.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
            ExpressionList group = ExprTokens.extractGroupBackward(tokens, indexAtEnd, TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE);
            int nextLeftIndex = indexAtEnd - group.size() + 1;
            // Unlike the parenthesis case, the recursion's value is returned directly, null
            // included.
            return findGroupStartOrNull(tokens, nextLeftIndex - 1);
        } else if (token instanceof BracketToken && token.getType() == TokenType.B_SQRT_CLOSE) {
            ExpressionList subList = ExprTokens.extractGroupBackward(tokens, indexAtEnd, TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE);
            return findGroupStartOrNull(tokens, indexAtEnd - subList.size());
        } else if (token instanceof BracketToken && token.getType() == TokenType.B_ABS_CLOSE) {
            ExpressionList subList = ExprTokens.extractGroupBackward(tokens, indexAtEnd, TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE);
            return findGroupStartOrNull(tokens, indexAtEnd - subList.size());
        } else if (token instanceof BracketToken && token.getType() == TokenType.B_FRACTION_CLOSE) {
            ExpressionList subList = ExprTokens.extractGroupBackward(tokens, indexAtEnd, TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE);
            return indexAtEnd - subList.size() + 1;
        } else if (token.getPrecedence() > 120) {
            /* function expression */
            for (int i = indexAtEnd; i - 1 >= 0 && tokens.get(i - 1).getPrecedence() > 120; i--) {
                indexAtEnd--;
            }
        } else {
            // A token that closes no group and has precedence of 120 or below gives null.
            return null;
        }
        return indexAtEnd;
    }

    protected BigInteger bigValue;
}
