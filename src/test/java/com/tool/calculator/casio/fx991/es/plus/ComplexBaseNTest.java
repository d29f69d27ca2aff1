package com.tool.calculator.casio.fx991.es.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import com.tool.calculator.casio.fx991.es.plus.view.display.FormulaDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.ExpressionList;
import math.expr.token.Token;

/**
 * The COMPLEX and BASE-N modes from the main screen: MODE picks the mode, the keys type, "=" and
 * OPTN give the results. In COMPLEX the ENG key types i; in BASE-N x², x^y, log, ln switch to
 * DEC, HEX, BIN, OCT and (-) … tan type A … F.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplexBaseNTest {
    private ScienceCalculatorActivity activity;
    private View keyboard;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown() {
        FormulaDisplayView output = activity.findViewById(R.id.display_output);
        StringBuilder text = new StringBuilder();
        for (Token token : output.getExpression()) {
            text.append(token.getSymbol());
        }
        return text.toString();
    }

    /** Waits for the worker thread's result (matching the pattern) and returns what the display shows. */
    private String waitForOutput(String expected) throws Exception {
        String shown = shown();
        for (int i = 0; i < 200 && !shown.matches(expected); i++) {
            Thread.sleep(50);
            idle();
            shown = shown();
        }
        return shown;
    }

    private void press(int... keys) {
        for (int key : keys) {
            assertTrue(keyboard.findViewById(key).performClick());
            idle();
        }
    }

    /** OPTN, then the menu row with the title, as a user taps it. */
    private void menu(String title) {
        press(R.id.btn_calc);
        ViewTrees.clickMenuPath(title);
        idle();
    }

    private void start(String mode) {
        activity = ViewTrees.startInMode(mode);
        keyboard = activity.findViewById(R.id.container_keyboard);
    }

    @Test
    public void complexProductPolarFormConjugateAndASyntaxError() throws Exception {
        start("Complex");
        // (1+2i)×(3−i)
        press(R.id.btn_open_parentheses, R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_eng,
                R.id.btn_closed_parentheses, R.id.btn_multiply, R.id.btn_open_parentheses, R.id.btn_three,
                R.id.btn_subtract, R.id.btn_eng, R.id.btn_closed_parentheses, R.id.btn_equals);
        // the engine writes 5i as i×5
        String product = "5\\+(5i|i×5)";
        assertTrue(waitForOutput(product), waitForOutput(product).matches(product));

        menu("▶r∠θ");
        String polar = waitForOutput("7\\.07106.*∠45");
        assertTrue(polar, polar.matches("7\\.07106.*∠45"));
        menu("▶a+bi");
        assertTrue(waitForOutput(product), waitForOutput(product).matches(product));

        press(R.id.btn_clear);
        menu("Conjg");
        press(R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_eng, R.id.btn_equals);
        String conjugate = "1[-−–](2i|i×2)";
        assertTrue(waitForOutput(conjugate), waitForOutput(conjugate).matches(conjugate));

        // i+ with nothing after the operator
        press(R.id.btn_clear, R.id.btn_eng, R.id.btn_add, R.id.btn_equals);
        assertEquals("Syntax ERROR", waitForOutput("Syntax ERROR"));
    }

    @Test
    public void hexSumInOtherRadixesLogicAndABadDigit() throws Exception {
        start("Base-N");
        TextView hint = activity.findViewById(R.id.display_hint);
        // HEX, FF + 1 =
        press(R.id.btn_power, R.id.btn_tan, R.id.btn_tan, R.id.btn_add, R.id.btn_one, R.id.btn_equals);
        assertEquals("100", waitForOutput("100"));
        assertEquals("HEXADECIMAL(32 bits)", hint.getText().toString());
        press(R.id.btn_square);
        assertEquals("256", shown());
        press(R.id.btn_log10);
        assertEquals("100000000", shown());
        press(R.id.btn_ln);
        assertEquals("400", shown());

        // DEC: 12 and 10 = 8, 12 xor 10 = 6
        press(R.id.btn_square, R.id.btn_one, R.id.btn_two);
        menu("and");
        press(R.id.btn_one, R.id.btn_zero, R.id.btn_equals);
        assertEquals("8", waitForOutput("8"));
        press(R.id.btn_one, R.id.btn_two);
        menu("xor");
        press(R.id.btn_one, R.id.btn_zero, R.id.btn_equals);
        assertEquals("6", waitForOutput("6"));

        // BIN: 2 is no binary digit
        press(R.id.btn_log10, R.id.btn_two, R.id.btn_equals);
        idle();
        assertTrue(shown(), !shown().matches("[0-9]+"));
    }
}
