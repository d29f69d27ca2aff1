/*
 * Presses the main screen's keys, or dispatches hardware key events, on a freshly set-up
 * calculator activity, then polls the result display until it shows the expected value. Results
 * arrive from a worker thread, so each wait sleeps and drains the main looper in turn. The display
 * is read as the concatenation of its tokens' symbols, which is the form every expected string is
 * written in.
 */
package com.tool.calculator.casio.fx991.es.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import com.tool.calculator.casio.fx991.es.plus.view.display.FormulaDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.ExpressionList;
import math.expr.token.Token;

/**
 * The full keyboard of the main screen: its keys show their labels, and 2 + 3 × 4 = shows 14;
 * the function keys type their functions; hardware keys go the same way. The pocket keyboard's
 * configurable keys do the functions the settings give them (FACT, M+, MC, MR at first).
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins each token's symbol in order; an empty expression gives an empty string.
     */
    private static String text(ExpressionList expression) {
        StringBuilder text = new StringBuilder();
        for (Token token : expression) {
            text.append(token.getSymbol());
        }
        return text.toString();
    }

    /** Waits for the worker thread's result to reach the display and returns what it shows. */
    private static String waitForOutput(ScienceCalculatorActivity activity, String expected) throws Exception {
        FormulaDisplayView output = activity.findViewById(R.id.display_output);
        String shown = "";
        // At most 200 rounds of 50 ms, about ten seconds. The expected text ends the loop early;
        // otherwise the last text shown is returned, so the caller's assertEquals reports it.
        for (int i = 0; i < 200 && !expected.equals(shown); i++) {
            Thread.sleep(50);
            idle();
            shown = text(output.getExpression());
        }
        return shown;
    }

    private static ScienceCalculatorActivity start() {
        // setup() carries the activity through create, start and resume before the looper is
        // drained.
        ScienceCalculatorActivity activity = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void keysTypeAnExpressionAndEqualsShowsItsValue() throws Exception {
        ScienceCalculatorActivity activity = start();
        View keyboard = activity.findViewById(R.id.container_keyboard);
        assertNotNull("labels: =", ViewTrees.textView(keyboard, "="));
        assertNotNull("labels: ×", ViewTrees.textView(keyboard, "×"));

        // 2 + 3 × 4 must give 14, with multiplication first (3×4 = 12, plus 2 = 14); worked left
        // to right it would give 20.
        int[] keys = {R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_multiply, R.id.btn_four, R.id.btn_equals};
        for (int key : keys) {
            assertTrue(keyboard.findViewById(key).performClick());
            idle();
        }

        assertEquals("14", waitForOutput(activity, "14"));
    }

    @Test
    public void hardwareKeysReachTheSameKeys() throws Exception {
        ScienceCalculatorActivity activity = start();
        int[] codes = {KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_PLUS,
                KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_ENTER};
        for (int code : codes) {
            // The key-down must be consumed, but the key-up result is not checked. 7 − 2 + 1 gives
            // 6, with ENTER acting as equals.
            assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code)));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            idle();
        }
        assertEquals("6", waitForOutput(activity, "6"));
    }

    @Test
    public void pocketKeyboardKeysDoWhatTheSettingsGiveThem() throws Exception {
        // The first activity only serves to switch to the pocket keyboard from its drawer. The
        // test relies on that choice outliving it, since the second activity built here is the one
        // that is checked.
        ViewTrees.openFromDrawer(start(), R.id.action_pocket_keyboard);
        ScienceCalculatorActivity activity = start();
        View keyboard = activity.findViewById(R.id.container_keyboard);
        assertNotNull("labels: FACT", ViewTrees.textView(keyboard, "FACT"));
        int[] keys = {R.id.btn_one, R.id.btn_two, R.id.btn_fact};
        for (int key : keys) {
            assertTrue(keyboard.findViewById(key).performClick());
            idle();
        }
        // 12 = 2²×3, which shows as 22×3 once its token symbols are joined.
        assertEquals("22×3", waitForOutput(activity, "22×3"));
        // MC, 7 M+, AC, MR =
        keys = new int[]{R.id.btn_m_clear, R.id.btn_seven, R.id.btn_m_plus, R.id.btn_clear, R.id.btn_m_recall, R.id.btn_equals};
        for (int key : keys) {
            assertTrue(keyboard.findViewById(key).performClick());
            idle();
            // The extra pause lets work started by a key, such as M+ adding to memory, finish
            // before the next key is pressed.
            Thread.sleep(200);
        }
        assertEquals("7", waitForOutput(activity, "7"));
    }

    @Test
    public void functionKeysTypeTheirFunctions() throws Exception {
        ScienceCalculatorActivity activity = start();
        View keyboard = activity.findViewById(R.id.container_keyboard);
        int[][] sums = {
                {R.id.btn_sin, R.id.btn_three, R.id.btn_zero, R.id.btn_closed_parentheses, R.id.btn_multiply,
                        R.id.btn_four, R.id.btn_equals},
                {R.id.btn_two, R.id.btn_power, R.id.btn_one, R.id.btn_zero, R.id.btn_right, R.id.btn_equals},
                {R.id.btn_neg, R.id.btn_three, R.id.btn_square, R.id.btn_add, R.id.btn_ln, R.id.btn_one,
                        R.id.btn_closed_parentheses, R.id.btn_equals},
                {R.id.btn_four, R.id.btn_hyp, R.id.btn_multiply, R.id.btn_eight, R.id.btn_equals},
                {R.id.btn_log10, R.id.btn_two, R.id.btn_right, R.id.btn_eight, R.id.btn_equals},
                {R.id.btn_reciprocal, R.id.btn_log_n, R.id.btn_right, R.id.btn_zero, R.id.btn_right, R.id.btn_two,
                        R.id.btn_equals}};
        // sin(30°)×4, 2^10, −3²+ln(1) (the square first), 4⁻¹×8, log₂8 (the cursor in the base, then the
        // value), ∫x dx from 0 to 2
        String[] expected = {"2", "1024", "-9", "2", "3", "2"};
        // Traces: sin 30° = 0.5, × 4 = 2; 2^10 = 1024, with the right key leaving the exponent;
        // −(3²) + 0 = −9; 1/4 × 8 = 2; log₂8 = 3; ∫₀² x dx = 2²/2 = 2.
        for (int i = 0; i < sums.length; i++) {
            // Clearing first keeps the previous sum's result from running into the next one.
            assertTrue(keyboard.findViewById(R.id.btn_clear).performClick());
            for (int key : sums[i]) {
                assertTrue(keyboard.findViewById(key).performClick());
                idle();
            }
            assertEquals(expected[i], waitForOutput(activity, expected[i]));
        }
    }
}
