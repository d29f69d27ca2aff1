/*
 * Drives the real main activity under Robolectric with simulated key clicks and checks that a
 * computed result can be copied and pasted back. Each key press is followed by draining the main
 * looper so posted UI work runs before the next step. The result is polled for, because a single
 * idle does not always show it.
 */
package app.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.ViewTrees;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Clipboard: on the main screen SHIFT 0 copies the shown result, and after AC, ALPHA 0 pastes it
 * back into the input.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardTest {

    /**
     * Runs every task queued on the main looper, so view updates posted by a click take effect
     * before the test reads the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(ScienceCalculatorActivity main, int... keys) {
        View keyboard = main.findViewById(R.id.container_keyboard);
        for (int key : keys) {
            // performClick returns true only when the key has a click listener, so a key that is
            // not wired up fails here.
            assertTrue(keyboard.findViewById(key).performClick());
            idle();
        }
    }

    /**
     * Texts of every formula shown in the display container, read through ViewTrees.
     */
    private static List<String> display(ScienceCalculatorActivity main) {
        return ViewTrees.formulaTexts(main.findViewById(R.id.container_display));
    }

    private static List<String> input(ScienceCalculatorActivity main) {
        return ViewTrees.formulaTexts(main.findViewById(R.id.display_input));
    }

    @Test
    public void aCopiedResultIsPastedIntoTheInput() throws Exception {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        idle();
        press(main, R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_equals);
        // Waits up to 100 × 50 ms = 5 s for "5", idling each round so updates posted in the
        // meantime are applied.
        for (int i = 0; i < 100 && !display(main).contains("5"); i++) {
            Thread.sleep(50);
            idle();
        }
        // The failure message carries the shown texts, to tell what appeared instead of 5.
        assertTrue(display(main).toString(), display(main).contains("5"));

        // AC after the copy shows that the paste below comes from the copied value and not from
        // the input left on screen.
        press(main, R.id.btn_shift, R.id.btn_zero, R.id.btn_clear);
        assertEquals(Collections.singletonList(""), input(main));
        press(main, R.id.btn_alpha, R.id.btn_zero);
        assertEquals(Collections.singletonList("5"), input(main));
    }
}
