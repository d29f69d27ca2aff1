/*
 * Turns a NumberToken into an ExpressionList of display tokens in a chosen DecimalFormatType.
 * formatWithOptions takes digit counts from PrecisionSettings, and formatWithMode picks a sibling
 * formatter to build a string. That string is then rebuilt token by token. Plain text goes through
 * symbolFor one character at a time. Exponent text goes through parseScientific as mantissa,
 * multiply, 10, power and a superscript exponent. Each call creates a fresh formatter object, and
 * the static methods touch no fields.
 */
package app.format;

import math.expr.token.StringToken;
import math.expr.token.Token;
import app.math.token.BracketToken;
import parser.token.NumberToken;
import parser.token.TokenFactory;
import expr.operator.InfixOperator;
import expr.operator.OperatorFactory2;
import app.model.ExpressionList;
import app.settings.PrecisionSettings;
import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.nio.ShortBuffer;

public class ExpandSolver {
    public Boolean enabled;
    private StackTraceElement lastTrace;
    private ClassLoader loader;

    /**
     * Any exception while converting or formatting is printed and answered with a list holding the
     * original token, so callers always get a list back.
     */
    public static ExpressionList formatWithMode(NumberToken decimal, DecimalFormatType mode,
                                                int sciDigits, int fixedDigits, int engDigits) {
        try {
            BigDecimal number = decimal.toBigDecimal();
            String formatted;

            switch(mode) {
                case SCI:
                    formatted = formatSci(number, sciDigits);
                    break;

                case ENG:
                    formatted = formatEng(number, engDigits);
                    break;

                case ENG_SI:
                    formatted = formatEngSi(number, engDigits);
                    break;

                case FIXED:
                    formatted = formatFixed(number, fixedDigits);
                    break;

                case NORMAL:
                    // NORMAL formats the token's text rather than its BigDecimal, letting
                    // formatSmart choose between plain and exponent form.
                    formatted = formatSmart(decimal.getText());
                    break;

                default:
                    formatted = decimal.getText();
                    break;
            }

            // Parse scientific notation if contains "E"
            if (formatted.contains("E") || formatted.contains("e")) {
                return parseScientific(formatted);
            }

            // Characters other than digits and the point, such as a minus sign, become text tokens
            // in symbolFor.
            ExpressionList result = new ExpressionList();
            appendDigits(result, formatted);
            return result;

        } catch (Exception e) {
            e.printStackTrace();
            return new ExpressionList(new Token[]{decimal});
        }
    }

    public static ExpressionList formatWithOptions(
            NumberToken decimal,
            DecimalFormatType type,
            PrecisionSettings opts) {

        // A null settings object gives 10 digits for every mode.
        int engDigits = opts != null ? opts.getEngDigits() : 10;
        int fixedDigits = opts != null ? opts.getFixedDigits() : 10;
        int sciDigits = opts != null ? opts.getSciDigits() : 10;

        return formatWithMode(decimal, type, sciDigits, fixedDigits, engDigits);
    }

    /**
     * Maps one character to one token. Digits 0 to 9 and the point get dedicated factory tokens.
     */
    public static Token symbolFor(char c) {
        switch (c) {
            case '0':
                return TokenFactory.createDigitZero();
            case '1':
                return TokenFactory.createDigitOne();
            case '2':
                return TokenFactory.createDigitTwo();
            case '3':
                return TokenFactory.createDigitThree();
            case '4':
                return TokenFactory.createDigitFour();
            case '5':
                return TokenFactory.createDigitFive();
            case '6':
                return TokenFactory.createDigitSix();
            case '7':
                return TokenFactory.createDigitSeven();
            case '8':
                return TokenFactory.createDigitEight();
            case '9':
                return TokenFactory.createDigitNine();
            case '.':
                return TokenFactory.createDecimalPoint();
            // default => plain text fallback
            default:
                // Any other character, such as '-', ',' or a prefix letter, is kept as a text
                // token.
                return new StringToken(c);
        }
    }

    public static String formatFixed(Number value, int digits) {
        return new FixedFormatter().format(value, digits);
    }

    /**
     * Formats with scientific notation only when the exponent is very large or very small.
     * Returns the input unchanged if it is not a number.
     */
    public static String formatSmart(String userInput) {
        return new SmartBigDecimalFormatter().formatSmart(userInput);
    }

    /**
     * Each character produces exactly one token, in order.
     */
    private static void appendDigits(ExpressionList list, String str) {
        for (int i = 0; i < str.length(); i++) {
            list.add(symbolFor(str.charAt(i)));
        }
    }

    public static String formatSci(Number value, int digits) {
        return new SciFormatter().formatSci(value, digits);
    }

    public static String formatPlain(String userInput) {
        return new PlainBigDecimalFormatter().formatExactly(userInput);
    }

    /**
     * The E check is repeated here, so direct callers with plain text still get digit tokens.
     */
    public static ExpressionList parseScientific(String formatted) {
        ExpressionList list = new ExpressionList();

        if (formatted.contains("E") || formatted.contains("e")) {
            // Splitting "1.23E-4" gives "1.23" and "-4". The mantissa becomes digit tokens,
            // followed by ×, 10 and ^, with the exponent's characters placed between superscript
            // brackets.
            String[] parts = formatted.split("[Ee]");
            // A trailing E, as in an exa-prefixed "1.5E", splits into one part, so the whole text
            // is tokenised as plain characters below.
            if (parts.length == 2) {
                appendDigits(list, parts[0]);
                list.add(OperatorFactory2.createMultiply());
                // The base 10 is one NumberToken rather than two digit tokens.
                list.add(new NumberToken(Integer.valueOf(10)));
                InfixOperator power = OperatorFactory2.createPower();
                list.add(power);
                BracketToken sOpen = app.math.token.TokenFactory.createSuperscriptOpen();
                list.add(sOpen);
                appendDigits(list, parts[1]);
                BracketToken sClose = app.math.token.TokenFactory.createSuperscriptClose();
                list.add(sClose);

                // Registers the power operator and the closing bracket as children of the opening
                // superscript bracket.
                sOpen.addChildren(power, sClose);
                return list;
            }
        }

        // Text without an exponent, or with an unsplittable one, becomes one token per character.
        appendDigits(list, formatted);
        return list;
    }

    public static String formatEng(Number value, int digits) {
        return new EngineerFormatter().formatEng(value, digits);
    }

    public static String formatEngSi(Number value, int digits) {
        return new EngSiFormatter().formatEngSi(value, digits);
    }

    public UnsupportedClassVersionError getFallbackError() {
        return null;
    }

    public ShortBuffer getFallbackBuffer() {
        return null;
    }

    public StringIndexOutOfBoundsException getFallbackException() {
        return null;
    }

    protected InterruptedIOException getFallbackStream() {
        return null;
    }
}
