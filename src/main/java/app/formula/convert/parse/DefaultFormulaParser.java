/*
 * Turns a string in the engine's text form into calculator tokens and, by default, hands them on
 * for math layout. tokenize scans the input once, left to right, with pos as the shared cursor
 * that readNumber, readName and readOperator each advance past what they consume. When reparsing
 * fails with any RuntimeException, the flat tokens are returned as written.
 */
package app.formula.convert.parse;

import app.engine.eval.rules.AstParser;
import app.engine.token.function.SymbolFactory;
import app.math.symbol.ConstantFactory;
import app.math.symbol.VariableRegistry;
import app.math.token.TokenFactory;
import app.model.ExpressionList;
import calc.ops.Radix;
import expr.operator.OperatorFactory;
import expr.operator.OperatorFactory2;
import math.error.parse.ParseException;
import math.expr.token.Token;
import math.expr.token.Tokens;
import parser.token.NumberToken;

import java.math.BigInteger;

/**
 * Reads the engine's text form (as in "2*Sqrt(2)+x^3/4", "{1,2}", "I*1.5", "1.0E-7") into tokens:
 * numbers in the given radix, operators, brackets, functions, constants and variables.
 */
public class DefaultFormulaParser implements FormulaParser {
    private final String input;
    private final Radix format;
    /**
     * Cursor into input; reset to 0 at the start of each tokenize, so a second parse of the same
     * parser starts over.
     */
    private int pos;

    public DefaultFormulaParser(String input, Radix format) {
        this.input = input;
        this.format = format;
    }

    @Override
    public ExpressionList parse() {
        return parse(true);
    }

    @Override
    public ExpressionList parse(boolean mathMode) {
        ExpressionList tokens = tokenize();
        if (!mathMode) {
            return tokens;
        }
        try {
            return AstParser.reparse(tokens);
        } catch (RuntimeException e) {
            // forms the math layout cannot take (such as rules) stay as written
            return tokens;
        }
    }

    private ExpressionList tokenize() {
        ExpressionList tokens = new ExpressionList();
        pos = 0;
        while (pos < input.length()) {
            char c = input.charAt(pos);
            if (Character.isWhitespace(c)) {
                pos++;
            } else if (isDigit(c) || c == '.') {
                tokens.add(readNumber());
            } else if (Character.isLetter(c)) {
                String name = readName();
                // A name directly followed by '(' or '[' is a function head; the bracket itself is
                // left for the next loop turn, which reads it as an opening paren.
                if (pos < input.length() && (input.charAt(pos) == '(' || input.charAt(pos) == '[')) {
                    tokens.add(name.equals("Sqrt") ? SymbolFactory.createSqrt() : name.equals("Derivative") ? SymbolFactory.createDerivative() : SymbolFactory.createFunction(name));
                } else {
                    tokens.add(symbol(name));
                }
            } else {
                // A list literal gets a default function token before its opening brace, so
                // "{1,2}" becomes that function, list open, 1, separator, 2, list close.
                if (c == '{') {
                    tokens.add(SymbolFactory.createDefaultFunction());
                }
                tokens.add(readOperator(c));
            }
        }
        return tokens;
    }

    private boolean isDigit(char c) {
        // In a non-decimal radix, any character the radix accepts as a digit is read as a number
        // here, ahead of the letter branch.
        return format == Radix.DECIMAL ? Character.isDigit(c) : format.isValidDigit(c);
    }

    private Token readNumber() {
        int start = pos;
        if (format != Radix.DECIMAL) {
            while (pos < input.length() && format.isValidDigit(input.charAt(pos))) pos++;
            // The digits are read in the radix's base, and the token keeps that base.
            return new NumberToken(new BigInteger(input.substring(start, pos), format.getBase()), format.getBase());
        }
        while (pos < input.length() && (Character.isDigit(input.charAt(pos)) || input.charAt(pos) == '.')) pos++;
        // exponent as the engine writes it: 1.0E-7
        if (pos + 1 < input.length() && input.charAt(pos) == 'E'
                && (Character.isDigit(input.charAt(pos + 1)) || input.charAt(pos + 1) == '-')) {
            // Steps past the 'E' and the digit or minus after it, then takes the remaining digits:
            // "1.0E-7" reads "1.0", steps over "E-", reads "7", giving one token. An 'E' not
            // followed by a digit or '-' is left to be read as a name.
            pos += 2;
            while (pos < input.length() && Character.isDigit(input.charAt(pos))) pos++;
        }
        return new NumberToken(input.substring(start, pos));
    }

    private String readName() {
        int start = pos;
        while (pos < input.length() && (Character.isLetterOrDigit(input.charAt(pos)) || input.charAt(pos) == '$')) pos++;
        return input.substring(start, pos);
    }

    private Token symbol(String name) {
        switch (name) {
            case "Pi":
                return ConstantFactory.pi();
            case "E":
                return ConstantFactory.euler();
            case "I":
                return ConstantFactory.imaginary();
            case "Infinity":
                return ConstantFactory.infinity();
            case "ComplexInfinity":
                return ConstantFactory.complexInfinity();
            case "Indeterminate":
                return ConstantFactory.indeterminate();
            case "True":
                return ConstantFactory.trueConstant();
            case "False":
                return ConstantFactory.falseConstant();
            default:
                // Any name other than the listed constants is handed to VariableRegistry as a
                // variable.
                return VariableRegistry.variable(name);
        }
    }

    private boolean next(String operator) {
        // Advances only on a match, so a failed try leaves pos where it was for the next one.
        if (input.startsWith(operator, pos)) {
            pos += operator.length();
            return true;
        }
        return false;
    }

    private Token readOperator(char c) {
        // Two-character operators are tried before the single-character switch, and "==" before
        // "=", so "a==b" gives one Equal token rather than two.
        if (next("==") || next("=")) return OperatorFactory.createEqual();
        if (next("!=")) return OperatorFactory.createNotEqual();
        if (next("<=")) return OperatorFactory.createLessEqual();
        if (next(">=")) return OperatorFactory.createGreaterEqual();
        if (next("->")) return OperatorFactory2.createRule();
        if (next("&&")) return OperatorFactory.createAnd();
        if (next("||")) return OperatorFactory.createOr();
        // Steps past the single character before choosing its token; a character the switch does
        // not list throws ParseException naming it and the whole input.
        pos++;
        switch (c) {
            case '+':
                return OperatorFactory2.createPlus();
            case '-':
                return OperatorFactory2.createSubtract();
            case '*':
                return OperatorFactory2.createMultiply();
            case '/':
                return OperatorFactory2.createDivide();
            case '^':
                return OperatorFactory2.createPower();
            case '!':
                return OperatorFactory2.createFactorial();
            case '%':
                return OperatorFactory2.createPercent();
            case '<':
                return OperatorFactory.createLessThan();
            case '>':
                return OperatorFactory.createGreaterThan();
            case ',':
                return Tokens.createTermSeparator();
            case '(':
            case '[':
                return TokenFactory.createParenOpen();
            case ')':
            case ']':
                return TokenFactory.createParenClose();
            case '{':
                return TokenFactory.createListOpen();
            case '}':
                return TokenFactory.createListClose();
            default:
                throw new ParseException("Unexpected '" + c + "' in " + input);
        }
    }
}
