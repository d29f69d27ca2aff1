/*
 * Creates the calculator's operator tokens, either fresh with a fixed symbol, string form, token
 * type, precedence and associativity, or rebuilt from a saved ValueMap. Most operators have a
 * small private subclass, so createOperator can restore the same class by token type. Others are
 * plain InfixOperator or PostfixOperator instances and come back through the "tokenClass" tag that
 * saveTo writes. Precedences run from 31 for the rule arrow through 110 for plus and minus up to
 * 290 for E.
 */
package expr.operator;

import expr.parse.ShuntingYardParser;

import java.util.Arrays;
import java.util.List;
import app.model.ValueMap;
import calc.parser.Associativity;
import calc.parser.TokenType;
import app.math.token.BracketToken;
import calc.expr.command.ConversionCommand;
import math.expr.token.Token;

public class OperatorFactory2 {
    /**
     * Each entry pairs an SI prefix letter with the power of ten it stands for as expression text,
     * e.g. "k" with "10^3". Arrays.asList gives a fixed-size list, so entries can be replaced but
     * not added or removed.
     */
    public static List<EngineeringOperator> siPrefixes = Arrays.asList(createPrefix("m", "10^-3"),
            createPrefix("\u00b5", "10^-6"),
            createPrefix("n", "10^-9"),
            createPrefix("p", "10^-12"),
            createPrefix("f", "10^-15"),
            createPrefix("k", "10^3"),
            createPrefix("M", "10^6"),
            createPrefix("G", "10^9"),
            createPrefix("T", "10^12"),
            createPrefix("P", "10^15"),
            createPrefix("E", "10^18"));

    private OperatorFactory2() {
    }

    static EngineeringOperator createPrefix(String s, String s2) {
        return new EngineeringOperator(s, s2);
    }

    public static PrefixOperator createNegative() {
        return new NegativeOperator();
    }

    /**
     * Rebuilds an operator from saved data, trying the token type first. Types with no case here,
     * such as OPERATOR_MUL or OPERATOR_PERMUTATION, fall to the default branch, where the saved
     * "tokenClass" string picks the class. A factorial saved through PostfixOperator.saveTo also
     * carries "postfixOperator", but its OPERATOR_FACTORIAL case is reached first, so it returns
     * as FactorialOperator. Null comes back when neither the type nor the tag matches, or when the
     * tag is null.
     */
    public static Token createOperator(TokenType type, ValueMap src) {
        switch (type) {
            case OPERATOR_NEGATIVE:
                return new NegativeOperator(src);
            case OPERATOR_PLUS:
                return new PlusOperator(src);
            case OPERATOR_SUBTRACT:
                return new SubtractOperator(src);
            case OPERATOR_DIV:
                return new DivideOperator(src);
            case OPERATOR_FRACTION:
                return new FractionOperator(src);
            case OPERATOR_POWER:
                return new PowerOperator(src);
            case OPERATOR_FACTORIAL:
                return new FactorialOperator(src);
            case OPERATOR_PERCENT:
                return new PercentOperator(src);
            case OPERATOR_QUOTIENT:
                return new QuotientOperator(src);
            case OPERATOR_MOD:
                return new ModOperator(src);
            case OPERATOR_EXP:
                return new ExpOperator(src);
            case OPERATOR_ENGINEER:
                return new EngineeringOperator(src);
            default:
                // Fall back to the saved token class for generic operators.
                String concrete = src.getString("tokenClass");
                if (concrete != null) {
                    switch (concrete) {
                        case "prefixOperator":
                            return new PrefixOperator(src);
                        case "postfixOperator":
                            return new PostfixOperator(src);
                        case "infixOperator":
                            return new InfixOperator(src);
                        case "conversionCommand":
                            return new ConversionCommand(src);
                    }
                }
        }
        return null;
    }

    public static InfixOperator createPlus() {
        return new PlusOperator();
    }

    public static InfixOperator createSubtract() {
        return new SubtractOperator();
    }

    public static InfixOperator createMultiply() {
        // The token symbol is the multiplication sign while toString and toDisplayString give "*";
        // precedence 120 matches division, mod and fraction.
        return new InfixOperator("×", "*", TokenType.OPERATOR_MUL, 120, Associativity.NONE);
    }

    public static InfixOperator createImplicitMultiply() {
        // Same as createMultiply except precedence 155, which ranks above explicit multiplication
        // and division (120) but below negation (160) and power (170).
        return new InfixOperator("×", "*", TokenType.OPERATOR_MUL, 155, Associativity.NONE);
    }

    public static InfixOperator createDivide() {
        return new DivideOperator();
    }

    public static InfixOperator createFraction() {
        return new FractionOperator();
    }

    public static InfixOperator createPower() {
        return new PowerOperator();
    }

    /**
     * This is a postfix
     */
    public static PostfixOperator createFactorial() {
        return new FactorialOperator();
    }

    public static PostfixOperator createPercent() {
        return new PercentOperator();
    }

    /**
     * This is infix
     */
    public static InfixOperator createPermutation() {
        return new InfixOperator("P", TokenType.OPERATOR_PERMUTATION, 150, Associativity.LEFT_ASSOCIATIVE);
    }

    /**
     * This is infix
     */
    public static InfixOperator createCombination() {
        return new InfixOperator("C", TokenType.OPERATOR_COMBINATION, 150, Associativity.LEFT_ASSOCIATIVE);
    }

    /**
     * This is infix
     */
    public static InfixOperator createQuotient() {
        return new QuotientOperator();
    }

    /**
     * This is infix
     */
    public static InfixOperator createMod() {
        return new ModOperator();
    }

    /**
     * This is infix
     */
    public static InfixOperator createPolarAngle() {
        // Shares precedence 150 and left associativity with permutation and combination.
        return new InfixOperator("∠", TokenType.OPERATOR_POLAR, 150, Associativity.LEFT_ASSOCIATIVE);
    }

    public static InfixOperator createExp() {
        return new ExpOperator();
    }

    public static InfixOperator createRule() {
        // The rule arrow has the lowest precedence in this factory, 31, and is right-associative.
        return new InfixOperator("->", "->", TokenType.OPERATOR_RULE, 31, Associativity.RIGHT_ASSOCIATIVE);
    }

    public static Token createPostfixPrime() {
        // Both primes use "'" and differ in placement and type: the postfix one sits at 180 with
        // factorial and percent, the infix one at 165 between negation and power.
        return new PostfixOperator("'", TokenType.OPERATOR_POSTFIX_D, 180);
    }

    public static Token createInfixPrime() {
        return new InfixOperator("'", TokenType.OPERATOR_INFIX_D, 165, Associativity.LEFT_ASSOCIATIVE);
    }

    private static class ExpOperator extends InfixOperator {
        ExpOperator() {
            // Token symbol "E" with string form "*10^", so placed between 3 and 5 it reads 3*10^5
            // when written out; 290 is the highest precedence here.
            super("E", "*10^", TokenType.OPERATOR_EXP, 290, Associativity.LEFT_ASSOCIATIVE);
        }

        ExpOperator(ValueMap src) {
            super(src);
        }
    }

    private static class ModOperator extends InfixOperator {
        ModOperator() {
            super("mod", TokenType.OPERATOR_MOD, 120, Associativity.LEFT_ASSOCIATIVE);
        }

        ModOperator(ValueMap src) {
            super(src);
        }
    }

    private static class QuotientOperator extends InfixOperator {
        QuotientOperator() {
            super("÷R", TokenType.OPERATOR_QUOTIENT, 120, Associativity.LEFT_ASSOCIATIVE);
        }

        QuotientOperator(ValueMap src) {
            super(src);
        }
    }

    private static class PercentOperator extends PostfixOperator {
        PercentOperator() {
            super("%", TokenType.OPERATOR_PERCENT, 180);
        }

        PercentOperator(ValueMap src) {
            super(src);
        }
    }

    private static class FactorialOperator extends PostfixOperator {
        FactorialOperator() {
            super("!", TokenType.OPERATOR_FACTORIAL, 180);
        }

        FactorialOperator(ValueMap src) {
            super(src);
        }
    }

    private static class PowerOperator extends InfixOperator {
        PowerOperator() {
            // Right associativity groups 2^3^2 as 2^(3^2).
            super("", "^", TokenType.OPERATOR_POWER, 170, Associativity.RIGHT_ASSOCIATIVE);
            setCanPutCursorAfter(false);
        }

        public PowerOperator(ValueMap src) {
            super(src);
        }

        @Override
        public String getSymbol2() {
            return "^";
        }

        @Override
        public boolean canFollow(Token o) {
            // With no preceding token the power is allowed. A closing bracket other than a
            // superscript close rejects it, so after "(2+3)" the result is false, while after a
            // superscript close the check falls through to the operand test. Anything else is
            // accepted only when ShuntingYardParser does not count it as an operand.
            final boolean ret;
            if (o == null) {
                ret = true;
            } else if (o instanceof BracketToken && ((BracketToken) o).isClosing() && o.getType() != TokenType.B_SUPERSCRIPT_CLOSE) {
                // Prevent a ^ after a basic close bracket.
                ret = false;
            } else {
                ret = !ShuntingYardParser.isOperand(o);
            }
            return ret;
        }

        @Override
        public String toString() {
            return "^";
        }
    }


    private static class FractionOperator extends InfixOperator {
        FractionOperator() {
            super("", "/", TokenType.OPERATOR_FRACTION, 120, Associativity.LEFT_ASSOCIATIVE);
            // Like the power, the fraction has an empty token symbol and a fixed "/" string form;
            // these flags lock it against deletion and cursor placement on either side.
            setCanDelete(false);
            setCanPutCursorAfter(false);
            setCanPutCursorBefore(false);
        }

        FractionOperator(ValueMap src) {
            super(src);
        }

        @Override
        public Token copy() {
            return copyFraction();
        }

        @Override
        public String getSymbol2() {
            return "/";
        }

        @Override
        public Operator copyOperator() {
            return copyFraction();
        }

        @Override
        public Object clone() {
            return copyFraction();
        }

        /**
         * All three copy paths end here, narrowing InfixOperator's copyOperator result to
         * FractionOperator; the cast throws ClassCastException if that result is anything else.
         */
        public FractionOperator copyFraction() {
            return (FractionOperator) super.copyOperator();
        }

        @Override
        public String toString() {
            return "/";
        }
    }

    private static class DivideOperator extends InfixOperator {
        DivideOperator() {
            // Division writes "/" just as FractionOperator does; the token type keeps the two
            // apart on restore.
            super("÷", "/", TokenType.OPERATOR_DIV, 120, Associativity.LEFT_ASSOCIATIVE);
        }

        DivideOperator(ValueMap src) {
            super(src);
        }
    }

    private static class SubtractOperator extends InfixOperator {
        SubtractOperator() {
            // The token symbol is a dash character and the string form an ASCII hyphen, the same
            // string as NegativeOperator; they differ by type, precedence 110 against 160, and
            // infix against prefix placement.
            super("–", "-", TokenType.OPERATOR_SUBTRACT, 110, Associativity.LEFT_ASSOCIATIVE);
        }

        SubtractOperator(ValueMap src) {
            super(src);
        }
    }

    private static class PlusOperator extends InfixOperator {
        PlusOperator() {
            // Shares precedence 110 with subtraction but is declared with Associativity.NONE, as
            // multiplication is.
            super("+", "+", TokenType.OPERATOR_PLUS, 110, Associativity.NONE);
        }

        PlusOperator(ValueMap src) {
            super(src);
        }
    }

    private static class NegativeOperator extends PrefixOperator {
        NegativeOperator() {
            super("-", "-", TokenType.OPERATOR_NEGATIVE, 160);
        }

        NegativeOperator(ValueMap src) {
            super(src);
        }
    }

}
