/*
 * Turns a flat token list into layout elements for display. parseTokens walks the tokens by index
 * and hands each structured token (radical, fraction, integral, matrix and the like) to its
 * parser, which consumes the argument tokens and returns an index. Every other token becomes a
 * single view from ViewFactory. After the walk, groupDigits inserts grouping separators into runs
 * of digit views in place, using the grouping rules held by the parse context.
 */
package app.parser;

import app.model.ExpressionList;
import calc.parser.TokenType;
import math.expr.token.StringToken;
import math.expr.token.Token;
import math.layout.parse.GroupingRules;
import math.layout.parse.ParseContext;
import math.layout.view.AbsParser;
import math.layout.view.DerivativeParser;
import math.layout.view.DerivativeView;
import math.layout.view.FractionParser;
import math.layout.view.FractionView;
import math.layout.view.IndefiniteIntegralParser;
import math.layout.view.IntSurdParser;
import math.layout.view.LayoutElement;
import math.layout.view.LimitParser;
import math.layout.view.LogParser;
import math.layout.view.LoopView;
import math.layout.view.MatrixView;
import math.layout.view.RadicalView;
import math.layout.view.RepeatingDecimalView;
import math.layout.view.SuperscriptView;
import math.layout.view.SymbolNode;
import parser.token.DigitToken;

import java.io.FilterWriter;
import java.io.InputStream;
import java.util.ArrayList;

public class ExpressionParser {
    protected InputStream input;
    private FilterWriter writer;

    /**
     * Most sub-parsers return the index of the last token they consumed, so the shared i++ at the
     * bottom steps past it. The two cases that use continue get back the next index itself, and
     * they must skip that increment or one token would never be read.
     */
    public static ArrayList<LayoutElement> parseTokens(ParseContext context, ExpressionList tokens) {
        ArrayList<LayoutElement> result = new ArrayList<>();
        int i = 0;
        while (i < tokens.size()) {
            Token token = tokens.get(i);
            switch (token.getType()) {
                case FUN_SQRT:
                    i = RadicalView.parseRadical(context, tokens, result, i);
                    break;
                case FUN_I_SURD:
                    i = IntSurdParser.parse(context, tokens, result, i);
                    break;
                case FUN_ABS:
                    i = AbsParser.parseAbs(context, tokens, result, i);
                    break;
                case FUN_NUMERIC_DERIVATIVE:
                    i = DerivativeView.parseDerivative(context, tokens, result, token, i);
                    break;
                case FUN_DERIVATIVE:
                    i = DerivativeParser.parseSum(context, tokens, result, i);
                    break;
                case FUN_UNDEFINED_INTEGRATE:
                    // the returned index is already the next token to read
                    i = IndefiniteIntegralParser.parse(context, tokens, result, token, i);
                    continue;
                case FUN_LIMIT:
                    i = LimitParser.parseLimit(context, tokens, result, token, i);
                    break;
                case FUN_MATRIX:
                case VAR_MATRIX:
                case FUN_VECTOR:
                case VAR_VECTOR:
                    i = MatrixView.parseMatrixNode(context, tokens, result, token, i);
                    break;
                case FUN_LOG_N:
                    i = LogParser.parseOver(context, tokens, result, token, i);
                    break;
                case B_FRACTION_OPEN:
                    i = FractionParser.parseFraction(context, tokens, result, i);
                    break;
                case FUN_MIXED_FRACTION:
                    i = FractionView.parseFraction(context, tokens, result, i);
                    break;
                case B_SUPERSCRIPT_OPEN:
                    i = SuperscriptView.parseSuperscript(context, tokens, result, i);
                    break;
                case B_REPEAT_DECIMAL_OPEN:
                    i = RepeatingDecimalView.parseRepeatingDecimal(context, tokens, result, i);
                    break;
                case FUN_DEFINED_INTEGRATE:
                case FUN_SUM:
                case FUN_PRODUCT:
                    // the returned index is already the next token to read
                    i = LoopView.parseLoop(context, tokens, result, token, i);
                    continue;

                // A plain token maps onto exactly one view, and the walk moves on by one token.
                default:
                    LayoutElement layoutBuilder = ViewFactory.createView(context, token);
                    result.add(layoutBuilder);
            }
            i++;
        }
        // Grouping runs once on the finished list, so each run of digit views is seen as a whole.
        groupDigits(result, context);
        return result;
    }

    /**
     * Splits runs of digits into groups and inserts the grouping separators
     * of the current rules between them.
     *
     * @param result  the layout elements, changed in place
     * @param context the parse context holding the grouping rules
     */
    private static void groupDigits(ArrayList<LayoutElement> result, ParseContext context) {
        GroupingRules rule = context.getRules();
        // A digit view is a SymbolNode whose token is a DigitToken. A run extends only over views
        // that pass this test, so the decimal search below finds a separator only if its token is
        // itself a DigitToken.
        Predicate<LayoutElement> numberView = new Predicate<LayoutElement>() {
            @Override
            public boolean test(LayoutElement layoutElement) {
                if (layoutElement instanceof SymbolNode) {
                    return ((SymbolNode) layoutElement).getToken()
                            instanceof DigitToken;
                }
                return false;
            }
        };
        Predicate<LayoutElement> decimalView = new Predicate<LayoutElement>() {
            @Override
            public boolean test(LayoutElement layoutElement) {
                if (layoutElement instanceof SymbolNode) {
                    Token token = ((SymbolNode) layoutElement).getToken();
                    if (token != null) {
                        return token.getType() == TokenType.DECIMAL_SEPARATOR;
                    }
                }
                return false;
            }
        };

        for (int i = 0; i < result.size(); i++) {
            if (numberView.test(result.get(i))) {
                int startOfNumber = i;
                int endOfNumber;
                // number token: digits, etc. Appears consecutively
                for (endOfNumber = startOfNumber; endOfNumber < result.size() - 1; endOfNumber++) {
                    if (!numberView.test(result.get(endOfNumber + 1))) {
                        break;
                    }
                }
                boolean isDecimal = false;

                // Find if there's a decimal between the start and the end
                int decimalPoint = endOfNumber + 1;
                for (int j = startOfNumber; j <= endOfNumber; j++) {
                    if (decimalView.test(result.get(j))) {
                        // decimal point
                        decimalPoint = j;
                        isDecimal = true;
                        break;
                    }
                }
                if (rule.getGroupingSeparator() != null) {
                    // Now group digits to the left of the decimal, right to left;
                    // the first group has 3 digits, later ones 2 with Indian grouping
                    int mStep = 3;
                    // Example with seven digits at indexes 0..6 and no decimal point: decimalPoint
                    // is 7, so m starts at 4 and a separator goes before index 4 (1234,567). Then
                    // m becomes 1 and another goes before index 1 (1,234,567), and m = -2 stops
                    // the loop. With Indian grouping the step drops to 2 after the first insert: m
                    // goes 4, then 2, then 0 stops it, giving 12,34,567. The test m >
                    // startOfNumber keeps a separator off the front.
                    for (int m = decimalPoint - 1 - 3 + 1; m > startOfNumber; m -= mStep) {
                        StringToken token = new StringToken(rule.getGroupingSeparator().charValue());
                        token.setCanDelete(false);
                        token.setCanPutCursorBefore(false);
                        token.setCanPutCursorAfter(false);
                        result.add(m, ViewFactory.createView(context, token));
                        // Each insert lengthens the run by one, so the end index and the decimal
                        // index are moved to keep pointing at the same views.
                        endOfNumber++;
                        decimalPoint++;
                        if (rule.isIndianGrouping()) {
                            mStep = 2;
                        }
                    }
                }

                if (isDecimal && rule.getFractionGroupingSeparator() != null) {
                    // Now group digits to the right of the decimal
                    int m = decimalPoint + 1;
                    while (true) {
                        m += 3;
                        if (m > endOfNumber) {
                            break;
                        }
                        StringToken token = new StringToken(rule.getFractionGroupingSeparator().charValue());
                        token.setCanDelete(false);
                        token.setCanPutCursorBefore(false);
                        token.setCanPutCursorAfter(false);
                        result.add(m, ViewFactory.createView(context, token));
                        endOfNumber++;
                        m++;
                    }
                }
                // The loop's own i++ then also steps over the view that ended the run, which by
                // construction failed the digit test.
                i = endOfNumber + 1;
            }
        }
    }

    /**
     * Minimal one-method test used by groupDigits to classify layout elements.
     */
    public interface Predicate<T> {
        boolean test(T target);
    }
}
