/*
 * Converts an infix token list to postfix order with a shunting-yard pass. Values go straight to
 * the output list, while operators and function-like tokens wait on a stack. Closing brackets and
 * commas pop stacked operators down to the nearest bracket. The two previous-token fields drive
 * context rules: inserting an implicit multiply, turning a leading minus into negation, and
 * counting function arguments. The output list and the stack are reused, so parse clears them
 * first and returns the same list object on every call.
 */
package expr.parse;

import app.model.ExpressionList;
import math.error.parse.MisplacedCommaException;
import math.error.parse.MissingParenthesisException;
import math.error.parse.ParseException;
import calc.parser.Associativity;
import calc.parser.TokenType;
import app.math.token.BracketToken;
import app.math.token.TokenFactory;
import app.engine.token.function.Function;
import app.engine.token.function.SymbolFactory;
import app.matrix.MatrixObject;
import parser.token.DigitToken;
import parser.token.NumberToken;
import expr.operator.OperatorFactory2;
import expr.operator.PostfixOperator;
import expr.operator.PrefixOperator;
import app.math.symbol.Expression;
import math.expr.token.StringToken;
import math.expr.token.Token;
import math.expr.token.Tokens.TermSeparator;

import java.util.Stack;

/**
 * 由中缀表达式转换为后缀表达式
 */

public class ShuntingYardParser {
    /**
     * Postfix result, returned directly by parse, so a later parse clears a list a caller may
     * still hold.
     */
    private final ExpressionList output;
    private final Stack<Token> operators;
    private Token previous;       // token immediately before current token
    private Token beforePrevious; // token before previous

    public ShuntingYardParser() {
        output = new ExpressionList();
        operators = new Stack<>();
    }

    /*-------------------------- private methods ------------------------------------*/
    private void popOperatorsAbove(int precedence) {
        // Moves stacked tokens to the output while the top's precedence is at least the threshold.
        // For example, threshold 5 moves tops of precedence 7 and then 5, and stops at a 3 or at
        // an empty stack.
        while (true) {
            Token top = peekOperator();
            if (top == null || top.getPrecedence() < precedence)
                break;
            output.add(top);
            operators.pop();
        }
    }

    private Token peekOperator() {
        return operators.isEmpty() ? null : operators.peek();
    }
    /*------------------------------------------------------------------------------*/


    public static boolean isOperand(Token token) {
        // Decides whether a following token has a value to attach to; null, the state before any
        // token, gives false.
        if (token != null && (token instanceof NumberToken || token instanceof DigitToken || token instanceof Expression
                || token instanceof MatrixObject|| token instanceof StringToken
                || token.isOperator() || token instanceof PostfixOperator))
            return true;
        else
            return false;
    }

    private void updatePrevious(Token p) {
        beforePrevious = previous;
        previous = p;
    }

    /**
     * Feeds every token through processToken, then feeds a synthetic closing bracket until the
     * stack is empty, which flushes leftover operators and closes open groups. The do-while runs
     * at least once, so the last-token operand check always happens.
     */
    public ExpressionList parse(ExpressionList tokens) {
        reset();
        for (Token k : tokens) {
            processToken(k);
        }
        // 最后追加右括号 ) 直到运算符栈为空
        BracketToken pc = TokenFactory.createParenClose();
        pc.setPairIndex(-1);
        do {
            processToken(pc);
        } while (peekOperator() != null);
        return output;
    }

    /**
     * Clears only the output and the stack; the previous-token fields keep their values.
     */
    public void reset() {
        output.clear();
        operators.clear();
    }

    /**
     * Dispatches on token kind. Every path that neither returns nor throws records the token, or
     * its replacement, as previous at the end.
     */
    public void processToken(Token token) {
        // 将符号常量及数字直接添加到输出式
        if (token.isNumber() || token.isBracket() || token.isConstant() || token.isStringLiteral() || token.isOperand()) {
            output.add(token);
        }
        // 将函数，向量，前缀运算符或后缀运算符 Push to the stack.
        else if (token.isPostfix() || token.isVector() || token.isPrefix()) {
            // Add invisible operation in the form of sticky factor here:  2sin(0) -> 2*sin(0)
            if (token.getAssociativity() == Associativity.PREFIX) {
                // When a prefix-associative postfix token follows a stacked OPERATOR_POSTFIX_D,
                // the stacked operator is swapped for the infix prime operator.
                if (token.isPostfix()) {
                    Token top = peekOperator();
                    if (top instanceof PostfixOperator && (((PostfixOperator) top).getType() ==
                            TokenType.OPERATOR_POSTFIX_D)) {
                        operators.pop();
                        top = OperatorFactory2.createInfixPrime();
                        operators.push(top);
                        updatePrevious(top);
                    }
                }
                // The implicit multiply goes through processToken, so it pops by precedence and
                // becomes previous before this token is pushed.
                if (isOperand(previous)) {
                    processToken(OperatorFactory2.createMultiply());
                }
            } else {
                // With no value before the token, minus becomes negation, plus returns before
                // previous is updated, and any other non-prefix operator fails.
                if (!isOperand(previous)) {
                    if (token.getType() == TokenType.OPERATOR_SUBTRACT) {
                        token = OperatorFactory2.createNegative();
                    } else if (token.getType() == TokenType.OPERATOR_PLUS) {
                        // ignore unary plus operator here because the result is the same as its input
                        return;
                    } else if (!(token instanceof PrefixOperator)) {
                        throw new ParseException("Previous token is '" + previous +
                                "', operator without operand before '" + token + "'", token);
                    }
                } else {
                    // Right-associative tokens raise the threshold by one so equal-precedence
                    // operators stay stacked. For precedence 4, a left-associative token pops a
                    // stacked 4, while a right-associative one leaves it.
                    popOperatorsAbove(token.getPrecedence() +
                            (token.getAssociativity() == Associativity.RIGHT_ASSOCIATIVE ? 1 : 0));
                }
            }
            operators.push(token);
        }
        // 遇到右括号
        else if (token.isFunction() && ((BracketToken) token).isClosing()) {
            // An opening bracket right after a function means an empty argument list, as in f().
            // This is recorded on the function instead of requiring an operand.
            Token pr = previous, ppr;
            if (pr instanceof BracketToken && ((BracketToken) pr).isOpening()
                    && ((ppr = beforePrevious) instanceof Function)) {
                ((Function) ppr).markArgument();
            } else if (!isOperand(previous)) {
                throw new ParseException(token);
            }
            // Flushes the operators inside the group before looking for its opening bracket.
            popOperatorsAbove(token.getPrecedence());
            Token top;
            // An empty stack is accepted here, which is how parse's final synthetic close ends.
            if ((top = peekOperator()) != null) {
                // Drops the matching opening bracket and emits a prefix token sitting directly
                // below it, so a function follows its arguments in postfix.
                if (top.isFunction() && ((BracketToken) top).isOpening()) {
                    operators.pop();
                    Token below = peekOperator();
                    if (below != null && below.isPrefix()) {
                        output.add(below);          // 如果是 前缀运算符 那么添加到列表
                        operators.pop();
                    }
                } else if (top instanceof PrefixOperator) {
                    // A bare prefix operator is emitted, and it becomes previous in place of the
                    // bracket.
                    output.add(top);
                    token = operators.pop();
                } else
                    throw new MissingParenthesisException();
            }
        }
        // 遇到逗号
        else if (token instanceof TermSeparator) {
            // if token is ',' and previous is not an operand throw exception: misplaced comma
            if (!isOperand(previous))
                throw new MisplacedCommaException(token);
            // Flushes the current argument's operators down to its bracket.
            popOperatorsAbove(token.getPrecedence());
            Token top = peekOperator();
            // A comma outside any bracket gets an implicit opening bracket pushed.
            if (top == null) {
                top = TokenFactory.createParenOpen();
                operators.push(top);
            }
            if (!top.isFunction()) {
                throw new MisplacedCommaException("COMMA not inside Function", token);
            }
            // The bracket is lifted to inspect what sits below it, then pushed back at the end so
            // the group stays open for the next argument.
            Token bracket = operators.pop();
            Token function = peekOperator();
            // A bare group with nothing below it gets a default function, so a top-level list such
            // as 1,2 has an owner for its arguments.
            if (function == null) {
                function = SymbolFactory.createDefaultFunction();
                operators.push(function);
            }
            // 如果既不是前缀运算符 又不是后缀运算符
            if (!function.isPrefix() && !function.isPostfix())
                throw new MisplacedCommaException("COMMA not inside Function", token);
            else {
                // Only prefix functions count arguments; postfix ones pass through unchanged.
                if (function.isPrefix())
                    ((Function) function).nextArgument();
            }
            operators.push(bracket);
        } else {
            throw new ParseException(token);
        }
        // Runs after any replacement, so previous holds the negation or popped prefix operator
        // when one was substituted.
        updatePrevious(token);
    }
}
