/*
 * Presses keys on the main activity under Robolectric and checks what the input and result lines
 * show. Each case starts with AC, then polls the result line until it equals the expected text or
 * the wait runs out. Shown texts are the text symbols of a formula joined together, so a fraction
 * 7/3 reads "73" and 10³ reads "103". The tests cover SHIFT and ALPHA labels, S⇔D and degree
 * conversion, template keys, history, ENG, memory and variables, CALC prompts and SOLVE, and keys
 * that start other activities.
 */
package app.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.ViewTrees;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import com.tool.calculator.casio.fx991.es.plus.document.DocumentActivity;
import com.tool.calculator.casio.fx991.es.plus.history.HistoryActivity;

import java.util.Collections;

import app.math.symbol.VariableRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The full keyboard's own key commands: its X key types x, SHIFT 4 opens the MATRIX mode that
 * the key's SHIFT label names, ALPHA CALC types "=" and SHIFT CALC (SOLVE) solves the equation.
 * The other keys' SHIFT and ALPHA labels do what they name; STO and RCL reach the variables.
 */
@RunWith(RobolectricTestRunner.class)
public class ScientificKeyboardTest {

    private static void press(ScienceCalculatorActivity main, int... keys) {
        View keyboard = main.findViewById(R.id.container_keyboard);
        for (int key : keys) {
            assertTrue(keyboard.findViewById(key).performClick());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theXKeyTypesXAndShiftFourOpensMatrixMode() {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // On this keyboard the key with id btn_log_n types x; the same id serves as the x key in
        // later tests.
        press(main, R.id.btn_log_n);
        assertEquals(Collections.singletonList("x"), ViewTrees.formulaTexts(main.findViewById(R.id.display_input)));

        press(main, R.id.btn_shift, R.id.btn_four);
        // The MATRIX mode's display fragment is looked up by its tag.
        assertNotNull(main.findFragment("MatrixDisplayFragment"));
    }

    private static final int S = R.id.btn_shift, A = R.id.btn_alpha, EQ = R.id.btn_equals;

    /** AC, the keys, and what the result line shows once it shows the expected text (or after the wait). */
    private static String result(ScienceCalculatorActivity main, String expected, int... keys) throws Exception {
        // AC first, so no input is left over from the previous case.
        press(main, R.id.btn_clear);
        press(main, keys);
        return shown(main, expected);
    }

    /** What the result line shows, once it shows the expected text (or after the wait). */
    private static String shown(ScienceCalculatorActivity main, String expected) throws Exception {
        View output = main.findViewById(R.id.display_output);
        // Polls up to 200 × 50 ms = 10 s. The text shown when it stops is returned even if it
        // differs, so the caller's assertEquals reports the actual value.
        for (int i = 0; i < 200 && !ViewTrees.formulaTexts(output).get(0).equals(expected); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ViewTrees.formulaTexts(output).get(0);
    }

    @Test
    public void shiftLabelsDoWhatTheyName() throws Exception {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // 5! = 120.
        assertEquals("120", result(main, "120", R.id.btn_five, S, R.id.btn_hyp, EQ));
        // 50×20 with SHIFT Ans gives 10, that is 20 percent of 50.
        assertEquals("10", result(main, "10", R.id.btn_five, R.id.btn_zero, R.id.btn_multiply, R.id.btn_two,
                R.id.btn_zero, S, R.id.btn_ans, EQ));
        // sin⁻¹(0.5) = 30 in degrees.
        assertEquals("30", result(main, "30", S, R.id.btn_sin, R.id.btn_zero, R.id.btn_decimal_separator,
                R.id.btn_five, R.id.btn_closed_parentheses, EQ));
        // 10^x with the cursor in the exponent
        assertEquals("100", result(main, "100", S, R.id.btn_log10, R.id.btn_two, R.id.btn_right, EQ));
        // −3 inside the bracket SHIFT ( opens yields 3.
        assertEquals("3", result(main, "3", S, R.id.btn_open_parentheses, R.id.btn_neg, R.id.btn_three,
                R.id.btn_closed_parentheses, EQ));
        // Pol(1,1) is r∠θ, θ in degrees
        assertEquals("1.41421356237∠45", result(main, "1.41421356237∠45", S, R.id.btn_add, R.id.btn_one, S,
                R.id.btn_closed_parentheses, R.id.btn_one, R.id.btn_closed_parentheses, EQ));
        // d/dx x² at x = 3
        assertEquals("6", result(main, "6", S, R.id.btn_reciprocal, R.id.btn_log_n, R.id.btn_square, R.id.btn_right,
                R.id.btn_three, EQ));
        // FACT: 12 = 2²×3
        assertEquals("22×3", result(main, "22×3", R.id.btn_one, R.id.btn_two, S, R.id.btn_degree));
        // getNextStartedActivity returns the intent the press started, whose class is checked.
        press(main, S, EQ);
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        press(main, S, R.id.btn_six);
        assertEquals(DocumentActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sToDAndDegreesKeysConvertTheResult() throws Exception {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // 7÷3 = 7/3, S⇔D 2.333…, S⇔D 7/3, SHIFT S⇔D 2 1/3
        assertEquals("73", result(main, "73", R.id.btn_seven, R.id.btn_divied, R.id.btn_three, EQ));
        press(main, R.id.btn_s_to_d);
        assertEquals("2.33333333333", shown(main, "2.33333333333"));
        press(main, R.id.btn_s_to_d);
        assertEquals("73", shown(main, "73"));
        press(main, S, R.id.btn_s_to_d);
        // SHIFT S⇔D gives 2 1/3, read as "213".
        assertEquals("213", shown(main, "213"));
        // °'" types 30°30'36" (30.51 = 3051/100), and turns a shown 2.5 into 2°30'0"
        int D = R.id.btn_degree;
        // 30 + 30/60 + 36/3600 = 30 + 0.5 + 0.01 = 30.51 = 3051/100.
        assertEquals("3051100", result(main, "3051100", R.id.btn_three, R.id.btn_zero, D, R.id.btn_three,
                R.id.btn_zero, D, R.id.btn_three, R.id.btn_six, D, EQ));
        // 2.5 is shown as the fraction 5/2; the degree key then converts that shown value.
        result(main, "52", R.id.btn_two, R.id.btn_decimal_separator, R.id.btn_five, EQ);
        press(main, D);
        assertEquals("2°30'0.00\"", shown(main, "2°30'0.00\""));
    }

    @Test
    public void templateKeysHistoryAndEng() throws Exception {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // RT moves the cursor out of one template box into the next.
        int X = R.id.btn_log_n, RT = R.id.btn_right;
        // √8 = 2√2; the root sign is not a text symbol, so only "2×2" is read.
        assertEquals("2×2", result(main, "2×2", R.id.btn_sqrt, R.id.btn_eight, EQ));
        // Σ and ∏ of x for x = 1..4
        assertEquals("10", result(main, "10", S, X, X, RT, R.id.btn_one, RT, R.id.btn_four, EQ));
        assertEquals("24", result(main, "24", A, X, X, RT, R.id.btn_one, RT, R.id.btn_four, EQ));
        // the second page: ∫ x dx, d/dx x², lim x→2 x
        press(main, R.id.btn_clear, R.id.btn_secondary_keyboard);
        int x = R.id.btn_var_x_2;
        // ∫x dx = x²/2, read as "x22".
        assertEquals("x22", result(main, "x22", R.id.btn_undefined_integral, x, RT, x, EQ));
        assertEquals("2×x", result(main, "2×x", R.id.btn_symbolic_derivative, x, R.id.btn_square, RT, x, EQ));
        // With SHIFT the derivative key starts a limit: x as x → 2 is 2.
        assertEquals("2", result(main, "2", S, R.id.btn_symbolic_derivative, x, RT, R.id.btn_two, EQ));
        press(main, R.id.btn_main_keyboard);
        // Division by zero shows the error text instead of a number.
        assertEquals("Math ERROR: ComplexInfinity", result(main, "Math ERROR: ComplexInfinity", R.id.btn_one,
                R.id.btn_divied, R.id.btn_zero, EQ));
        // ▲ and ▼ bring back the inputs; ENG shows 12345 as 12.345×10³
        result(main, "5", R.id.btn_two, R.id.btn_add, R.id.btn_three, EQ);
        result(main, "12345", R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five, EQ);
        press(main, R.id.btn_eng);
        // ENG writes 12345 as 12.345×10³, read as "12.345×103".
        assertEquals("12.345×103", shown(main, "12.345×103"));
        View input = main.findViewById(R.id.display_input);
        // The first ▲ recalls 12345 and the second 2+3; ▼ then steps forward to 12345 again.
        press(main, R.id.btn_up, R.id.btn_up);
        assertEquals("2+3", ViewTrees.formulaTexts(input).get(0));
        press(main, R.id.btn_down);
        assertEquals("12345", ViewTrees.formulaTexts(input).get(0));
    }

    @Test
    public void alphaLabelsAndTheMemoryKeysReachTheVariables() throws Exception {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // ALPHA × with 12 and 18 gives 6, their greatest common divisor.
        assertEquals("6", result(main, "6", A, R.id.btn_multiply, R.id.btn_one, R.id.btn_two, S,
                R.id.btn_closed_parentheses, R.id.btn_one, R.id.btn_eight, R.id.btn_closed_parentheses, EQ));
        result(main, "10", R.id.btn_five, R.id.btn_add, R.id.btn_five, EQ);
        result(main, "20", R.id.btn_ans, R.id.btn_multiply, R.id.btn_two, EQ);
        // ALPHA Ans uses 10, the answer before the last one (20): 10 + 1 = 11.
        assertEquals("11", result(main, "11", A, R.id.btn_ans, R.id.btn_add, R.id.btn_one, EQ));
        // CLRv, then 7 M+, 3 M+, 2 M− leave 8 in M
        press(main, A, R.id.btn_rcl);
        // 7 + 3 − 2 = 8 is left in M. Each group starts with AC and is followed by a 500 ms pause
        // before the next.
        for (int[] keys : new int[][]{{R.id.btn_seven, R.id.btn_m_plus}, {R.id.btn_three, R.id.btn_m_plus},
                {R.id.btn_two, S, R.id.btn_m_plus}}) {
            press(main, R.id.btn_clear);
            press(main, keys);
            Thread.sleep(500);
        }
        // M + 1 = 8 + 1 = 9.
        assertEquals("9", result(main, "9", A, R.id.btn_m_plus, R.id.btn_add, R.id.btn_one, EQ));
        // 5 STO A, A×2, RCL A; CLRv empties A
        result(main, "5", R.id.btn_five, R.id.btn_rcl, R.id.btn_neg);
        assertEquals("10", result(main, "10", A, R.id.btn_neg, R.id.btn_multiply, R.id.btn_two, EQ));
        // SHIFT RCL with (−) reads A back: 5.
        assertEquals("5", result(main, "5", S, R.id.btn_rcl, R.id.btn_neg));
        press(main, A, R.id.btn_rcl);
        assertTrue(VariableRegistry.variableA().evaluate().isEmpty());
    }

    @Test
    public void calcAsksForEachVariableThenEvaluates() throws Exception {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A×B, CALC: A=? 3 =, B=? 4 = gives 12, and A keeps 3
        press(main, A, R.id.btn_neg, R.id.btn_multiply, A, R.id.btn_degree, R.id.btn_defined_integrate);
        assertEquals("a=?", ViewTrees.formulaTexts(main.findViewById(R.id.display_input)).get(0));
        press(main, R.id.btn_three, EQ);
        View input = main.findViewById(R.id.display_input);
        // The B prompt may appear only after more looper work, so the input line is polled for up
        // to 10 s.
        for (int i = 0; i < 200 && !ViewTrees.formulaTexts(input).get(0).equals("b=?"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        press(main, R.id.btn_four, EQ);
        assertEquals("12", shown(main, "12"));
        // The value typed at the prompt stays in A after the calculation.
        assertEquals("[3]", VariableRegistry.variableA().evaluate().toString());
    }

    @Test
    public void solveFindsTheVariableOfTheTypedEquation() throws Exception {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // 2x + 1 = 7, then SHIFT CALC (SOLVE)
        press(main, R.id.btn_two, R.id.btn_log_n, R.id.btn_add, R.id.btn_one, R.id.btn_alpha,
                R.id.btn_defined_integrate, R.id.btn_seven, R.id.btn_shift, R.id.btn_defined_integrate);
        View output = main.findViewById(R.id.display_output);
        // Waits until the result line shows anything, for up to 10 s, and then compares the whole
        // list of texts.
        for (int i = 0; i < 200 && ViewTrees.formulaTexts(output).get(0).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList("x=3"), ViewTrees.formulaTexts(output));
    }
}
