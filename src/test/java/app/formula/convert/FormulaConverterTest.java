/*
 * Reads the engine's text form back into display tokens and checks their count, kinds and numeric
 * values. The three-argument parse keeps the text's own structure, while the one-argument form
 * gives stacked roots and fractions.
 */
package app.formula.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.ExpressionList;
import calc.ops.Radix;
import calc.parser.TokenType;
import math.expr.token.Token;
import parser.token.NumberToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engine's text form read back into tokens, as results are shown. */
@RunWith(RobolectricTestRunner.class)
public class FormulaConverterTest {

    /**
     * Token types joined by single spaces, for the printed output and for the substring checks
     * below.
     */
    private static String types(ExpressionList tokens) {
        StringBuilder b = new StringBuilder();
        for (Token t : tokens) b.append(t.getType()).append(' ');
        return b.toString().trim();
    }

    @Test
    public void readsTheEngineTextAsWritten() {
        ExpressionList tokens = FormulaConverter.parse("2*Sqrt(2)+x^3/4", Radix.DECIMAL, false);
        System.out.println(types(tokens));
        // 2 * Sqrt ( 2 ) + x ^ 3 / 4 is 12 tokens, with the root as a function token at index 2.
        assertEquals(12, tokens.size());
        assertEquals(TokenType.FUN_SQRT, tokens.get(2).getType());
        // compareTo ignores scale, so 1.0E-7 equals 0.0000001 however many trailing zeros the
        // parsed decimal keeps.
        assertEquals(0, ((NumberToken) FormulaConverter.parse("1.0E-7", Radix.DECIMAL, false).get(0)).toBigDecimal().compareTo(new java.math.BigDecimal("0.0000001")));
        // In hexadecimal, FF is 15·16 + 15 = 255.
        assertEquals(255, ((NumberToken) FormulaConverter.parse("FF", Radix.HEXADECIMAL, false).get(0)).toBigDecimal().intValue());
    }

    @Test
    public void mathFormGivesRootsAndFractions() {
        String types = types(FormulaConverter.parse("2*Sqrt(2)+1/3"));
        System.out.println(types);
        // The checks look for the type names in the joined text, so the order of the tokens does
        // not matter.
        assertTrue(types, types.contains(TokenType.B_SQRT_OPEN.name()));
        assertTrue(types, types.contains(TokenType.B_FRACTION_OPEN.name()));
    }
}
