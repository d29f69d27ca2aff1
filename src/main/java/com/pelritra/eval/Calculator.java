/*
 * Evaluates one expression string by precedence climbing over BigDecimal values. eval resets the
 * read position; parseExpression folds in binary operators whose precedence reaches the current
 * minimum; parseUnary handles prefix signs; parsePrimary reads brackets, numbers and function
 * calls. The position pos is shared by all the parse methods and advances as text is consumed, so
 * eval can be called again because it restarts at zero. Operators and functions are kept in maps
 * keyed by their text, with function keys upper-cased. Every error is an ArithmeticException that
 * carries the position.
 */
package com.pelritra.eval;

import calc.ops.Evaluator.BitWidth;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Evaluates the text of a base-N expression (decimal numbers, + - * / % ^, brackets, and the
 * operators and functions added to it) in BigDecimal, the operators seeing the chosen bit width.
 */
public class Calculator {
    /**
     * DECIMAL128 keeps 34 significant digits with half-even rounding, so 1/3 ends after 34 threes
     * instead of throwing for a non-terminating expansion.
     */
    private static final MathContext CONTEXT = MathContext.DECIMAL128;

    private final String expression;
    private final BitWidth bitWidth;
    private final Map<String, BinaryOperator> binaryOperators = new HashMap<>();
    private final Map<String, UnaryOperator> unaryOperators = new HashMap<>();
    private final Map<String, FunctionOperator> functions = new HashMap<>();
    private int pos;

    public abstract static class BinaryOperator extends Operator {
        public BinaryOperator(String name, int precedence, boolean leftAssoc) {
            super(name, precedence, leftAssoc);
        }

        public abstract BigDecimal apply(BigDecimal left, BigDecimal right, BitWidth bitWidth);
    }

    public abstract static class UnaryOperator extends Operator {
        public UnaryOperator(String name, int precedence, boolean leftAssoc) {
            super(name, precedence, leftAssoc);
        }

        public abstract BigDecimal apply(BigDecimal operand, BitWidth bitWidth);
    }

    public Calculator(String expression, BitWidth bitWidth) {
        this.expression = expression;
        this.bitWidth = bitWidth;
        // + and - bind at 20, below * / % at 30, which sit below right-associative ^ at 40; prefix
        // signs are at 60.
        addOperator(new BinaryOperator("+", 20, true) {
            @Override
            public BigDecimal apply(BigDecimal left, BigDecimal right, BitWidth bitWidth) {
                return left.add(right, CONTEXT);
            }
        });
        addOperator(new BinaryOperator("-", 20, true) {
            @Override
            public BigDecimal apply(BigDecimal left, BigDecimal right, BitWidth bitWidth) {
                return left.subtract(right, CONTEXT);
            }
        });
        addOperator(new BinaryOperator("*", 30, true) {
            @Override
            public BigDecimal apply(BigDecimal left, BigDecimal right, BitWidth bitWidth) {
                return left.multiply(right, CONTEXT);
            }
        });
        addOperator(new BinaryOperator("/", 30, true) {
            @Override
            public BigDecimal apply(BigDecimal left, BigDecimal right, BitWidth bitWidth) {
                return left.divide(right, CONTEXT);
            }
        });
        addOperator(new BinaryOperator("%", 30, true) {
            @Override
            public BigDecimal apply(BigDecimal left, BigDecimal right, BitWidth bitWidth) {
                return left.remainder(right, CONTEXT);
            }
        });
        addOperator(new BinaryOperator("^", 40, false) {
            @Override
            public BigDecimal apply(BigDecimal left, BigDecimal right, BitWidth bitWidth) {
                // intValueExact throws ArithmeticException for a fractional exponent or one
                // outside int range, so 2^10 gives 1024 while 2^0.5 fails.
                return left.pow(right.intValueExact(), CONTEXT);
            }
        });
        addOperator(new UnaryOperator("-", 60, false) {
            @Override
            public BigDecimal apply(BigDecimal operand, BitWidth bitWidth) {
                return operand.negate();
            }
        });
        addOperator(new UnaryOperator("+", 60, false) {
            @Override
            public BigDecimal apply(BigDecimal operand, BitWidth bitWidth) {
                return operand;
            }
        });
    }

    public void addOperator(Operator operator) {
        // Unary and binary operators go into separate maps, so - and + can be both a prefix sign
        // and an infix operator.
        if (operator instanceof UnaryOperator) {
            unaryOperators.put(operator.getName(), (UnaryOperator) operator);
        } else {
            binaryOperators.put(operator.getName(), (BinaryOperator) operator);
        }
    }

    public void addFunction(FunctionOperator function) {
        // parsePrimary upper-cases the name it reads in the same way, so max, MAX and Max all find
        // one entry.
        functions.put(function.getName().toUpperCase(Locale.ROOT), function);
    }

    /** Throws ArithmeticException for text it cannot read, and for a division by zero */
    public BigDecimal eval() {
        pos = 0;
        BigDecimal result = parseExpression(0);
        skipSpaces();
        // Only spaces may follow the top-level expression. For "2 3", parsing stops at 3 because
        // no operator is found there, and the call fails with Unexpected '3'.
        if (pos < expression.length()) {
            throw error("Unexpected '" + expression.charAt(pos) + "'");
        }
        // 2.50+0.50 comes out as 3 rather than 3.00.
        return result.stripTrailingZeros();
    }

    private BigDecimal parseExpression(int minPrecedence) {
        BigDecimal left = parseUnary();
        while (true) {
            skipSpaces();
            BinaryOperator operator = match(binaryOperators);
            if (operator == null || operator.getPrecedence() < minPrecedence) {
                return left;
            }
            pos += operator.getName().length();
            // A left-associative right operand is read at precedence+1, so 8-3-2 folds as (8-3)-2
            // = 3. Right-associative ^ reads its right side at equal precedence, so 2^3^2 gives
            // 2^9 = 512.
            int next = operator.isLeftAssoc() ? operator.getPrecedence() + 1 : operator.getPrecedence();
            left = operator.apply(left, parseExpression(next), bitWidth);
        }
    }

    private BigDecimal parseUnary() {
        skipSpaces();
        UnaryOperator operator = match(unaryOperators);
        if (operator != null) {
            pos += operator.getName().length();
            // The operand is parsed at the sign's precedence 60, above every binary operator, so
            // only a primary or further signs bind to it. As a result -2^2 reads as (-2)^2 and
            // gives 4.
            return operator.apply(parseExpression(operator.getPrecedence()), bitWidth);
        }
        return parsePrimary();
    }

    private BigDecimal parsePrimary() {
        skipSpaces();
        // Empty text and a trailing operator both end here; for example, "2+" gives Missing
        // operand.
        if (pos >= expression.length()) {
            throw error("Missing operand");
        }
        char c = expression.charAt(pos);
        if (c == '(') {
            pos++;
            BigDecimal value = parseExpression(0);
            expect(')');
            return value;
        }
        int start = pos;
        // The run accepts any number of dots, so "1.2.3" is consumed whole, and BigDecimal's
        // NumberFormatException is reported as Malformed number.
        if (Character.isDigit(c) || c == '.') {
            while (pos < expression.length()
                    && (Character.isDigit(expression.charAt(pos)) || expression.charAt(pos) == '.')) {
                pos++;
            }
            try {
                return new BigDecimal(expression.substring(start, pos));
            } catch (NumberFormatException e) {
                throw error("Malformed number " + expression.substring(start, pos));
            }
        }
        // A name is a letter followed by letters or digits and must be followed by '('. Arguments
        // are full expressions separated by commas, and "Name()" gives an empty list.
        if (Character.isLetter(c)) {
            while (pos < expression.length() && Character.isLetterOrDigit(expression.charAt(pos))) {
                pos++;
            }
            String name = expression.substring(start, pos);
            FunctionOperator function = functions.get(name.toUpperCase(Locale.ROOT));
            if (function == null) {
                throw error("Unknown function " + name);
            }
            expect('(');
            List<BigDecimal> arguments = new ArrayList<>();
            skipSpaces();
            if (!peek(')')) {
                arguments.add(parseExpression(0));
                skipSpaces();
                while (peek(',')) {
                    pos++;
                    arguments.add(parseExpression(0));
                    skipSpaces();
                }
            }
            expect(')');
            // The count is checked only after the closing bracket, so a two-parameter function
            // called as f(1) fails with "f takes 2 arguments".
            if (arguments.size() != function.getNumParams()) {
                throw error(name + " takes " + function.getNumParams() + " arguments");
            }
            return function.apply(arguments, bitWidth);
        }
        throw error("Unexpected '" + c + "'");
    }

    /** The longest operator whose text starts at the current position */
    private <T extends Operator> T match(Map<String, T> operators) {
        // If both * and a two-character ** were registered, ** would win at "2**3" because the
        // longer text replaces a shorter match.
        T found = null;
        for (T operator : operators.values()) {
            if (expression.startsWith(operator.getName(), pos)
                    && (found == null || operator.getName().length() > found.getName().length())) {
                found = operator;
            }
        }
        return found;
    }

    private boolean peek(char c) {
        return pos < expression.length() && expression.charAt(pos) == c;
    }

    private void expect(char c) {
        skipSpaces();
        if (!peek(c)) {
            throw error("'" + c + "' expected");
        }
        pos++;
    }

    private void skipSpaces() {
        while (pos < expression.length() && Character.isWhitespace(expression.charAt(pos))) {
            pos++;
        }
    }

    /**
     * The exception is returned, not thrown, so callers write throw error(...); the message
     * appends pos and the whole expression.
     */
    private ArithmeticException error(String message) {
        return new ArithmeticException(message + " at " + pos + " in " + expression);
    }
}
