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

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The full keyboard's own key commands: its X key types x, SHIFT 4 opens the MATRIX mode that
 * the key's SHIFT label names, ALPHA CALC types "=" and SHIFT CALC (SOLVE) solves the equation.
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

        press(main, R.id.btn_log_n);
        assertEquals(Collections.singletonList("x"), ViewTrees.formulaTexts(main.findViewById(R.id.display_input)));

        press(main, R.id.btn_shift, R.id.btn_four);
        assertNotNull(main.findFragment("MatrixDisplayFragment"));
    }

    @Test
    public void solveFindsTheVariableOfTheTypedEquation() throws Exception {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // 2x + 1 = 7, then SHIFT CALC (SOLVE)
        press(main, R.id.btn_two, R.id.btn_log_n, R.id.btn_add, R.id.btn_one, R.id.btn_alpha,
                R.id.btn_defined_integrate, R.id.btn_seven, R.id.btn_shift, R.id.btn_defined_integrate);
        View output = main.findViewById(R.id.display_output);
        for (int i = 0; i < 200 && ViewTrees.formulaTexts(output).get(0).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList("x=3"), ViewTrees.formulaTexts(output));
    }
}
