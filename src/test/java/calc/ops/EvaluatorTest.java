/*
 * Passes key tokens as an ExpressionList to Evaluator together with an input radix, an output
 * radix and a bit width, and compares the symbol of the result token. It also checks that dividing
 * by zero throws ArithmeticException.
 */
package calc.ops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.ExpressionList;
import calc.ops.Evaluator.BitWidth;
import calc.parser.operators.Operators;
import expr.operator.OperatorFactory2;
import math.expr.token.Token;
import parser.token.TokenFactory;

/** The base-N screen's evaluation: digit keys in one radix, the result in another, at a bit width. */
@RunWith(RobolectricTestRunner.class)
public class EvaluatorTest {

    private static String eval(Radix in, Radix out, BitWidth width, Token... keys) {
        // Only the result token's symbol is compared, so the expected strings are written in the
        // output radix, in lower-case hex.
        return new Evaluator().evaluate(new ExpressionList(keys), in, out, width).getSymbol();
    }

    @Test
    public void bitOperatorsWorkAtTheChosenWidth() {
        // F ∧ 6 + 1 in hex: the registered ∧ binds tighter than +, so (F ∧ 6) + 1 = 7
        assertEquals("7", eval(Radix.HEXADECIMAL, Radix.HEXADECIMAL, BitWidth.BIT_32,
                TokenFactory.createHexF(), Operators.createAnd(), TokenFactory.createDigitSix(),
                OperatorFactory2.createPlus(), TokenFactory.createDigitOne()));
        // ~0 fills the width
        assertEquals("ff", eval(Radix.DECIMAL, Radix.HEXADECIMAL, BitWidth.BIT_8,
                Operators.createRoot(), TokenFactory.createDigitZero()));
        // At 16 bits, all bits set give 16 / 4 = 4 hex digits, each f.
        assertEquals("ffff", eval(Radix.DECIMAL, Radix.HEXADECIMAL, BitWidth.BIT_16,
                Operators.createRoot(), TokenFactory.createDigitZero()));
        // The keys read 11, shift-left, 10 in binary: 3 shifted left by 2 gives 12, which is 1100
        // in binary.
        assertEquals("1100", eval(Radix.BINARY, Radix.BINARY, BitWidth.BIT_32,
                TokenFactory.createDigitOne(), TokenFactory.createDigitOne(), Operators.createShiftLeft(),
                TokenFactory.createDigitOne(), TokenFactory.createDigitZero()));
    }

    @Test
    public void divisionByZeroFails() {
        try {
            // Dividing 1 by 0 must surface as an ArithmeticException thrown out of evaluate, not
            // as a result symbol.
            eval(Radix.DECIMAL, Radix.DECIMAL, BitWidth.BIT_32, TokenFactory.createDigitOne(),
                    OperatorFactory2.createDivide(), TokenFactory.createDigitZero());
            fail();
        } catch (ArithmeticException expected) {
        }
    }
}
