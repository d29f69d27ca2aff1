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
 * The full keyboard's own key commands: its X key types x, and SHIFT 4 opens the MATRIX mode that
 * the key's SHIFT label names.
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
}
