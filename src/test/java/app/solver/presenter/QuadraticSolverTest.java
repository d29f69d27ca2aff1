package app.solver.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.ViewTrees;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The solvers, picked with MODE and their coefficients entered on the keys: each value is typed
 * and taken with "=", and "=" on the last entered cell solves; further "=" show the next unknown.
 * A selected cell shows its value, which the first key replaces; MODE on a result picks the next.
 */
@RunWith(RobolectricTestRunner.class)
public class QuadraticSolverTest {
    private static final int[] DIGITS = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three,
            R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven};

    private ScienceCalculatorActivity main;

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void press(int... keys) throws Exception {
        View keyboard = main.findViewById(R.id.container_keyboard);
        for (int key : keys) {
            assertTrue(keyboard.findViewById(key).performClick());
            idle();
        }
    }

    private List<String> shown() {
        return ViewTrees.formulaTexts(main.findViewById(R.id.container_display));
    }

    /** MODE (on the shown result, after the first), the mode's row, the values, "=". */
    private List<String> solve(String mode, int... values) throws Exception {
        if (main == null) {
            main = ViewTrees.startInMode(mode);
        } else {
            press(R.id.btn_modes);
            assertTrue("MODE opens the list", ShadowDialog.getLatestDialog().isShowing());
            ViewTrees.tapInLatestDialog(mode);
            idle();
        }
        for (int value : values) {
            if (value < 0) press(R.id.btn_subtract);
            press(DIGITS[Math.abs(value)], R.id.btn_equals);
        }
        press(R.id.btn_equals);
        return shown();
    }

    @Test
    public void solvesTheQuadraticEnteredOnTheKeys() throws Exception {
        List<String> shown = solve("Polynomial of degree 2", 1, -3, 2);
        assertTrue(String.valueOf(shown), shown.contains("x1=") && shown.contains("2"));
    }

    /** x + y = 3, x − y = 1 gives x = 2. */
    @Test
    public void solvesTwoEquationsInTwoUnknowns() throws Exception {
        List<String> shown = solve("System of 2 equations", 1, 1, 3, 1, -1, 1);
        assertTrue(String.valueOf(shown), shown.contains("x=") && shown.contains("2"));
    }

    /** x+y+z=6, 2x−y+z=3, x+2y−z=2 gives x=1, y=2, z=3; with no solution the code says so. */
    @Test
    public void solvesThreeEquationsInThreeUnknowns() throws Exception {
        List<String> shown = solve("System of 3 equations", 1, 1, 1, 6, 2, -1, 1, 3, 1, 2, -1, 2);
        assertTrue(String.valueOf(shown), shown.containsAll(Arrays.asList("x=", "1")));
        press(R.id.btn_equals);
        assertTrue(String.valueOf(shown()), shown().containsAll(Arrays.asList("y=", "2")));
        press(R.id.btn_equals);
        assertTrue(String.valueOf(shown()), shown().containsAll(Arrays.asList("z=", "3")));

        // x+y=1, x+y=2; x+y+z=1, x+y+z=2, x−y+z=0 (the first cell shows the value entered before)
        shown = solve("System of 2 equations", 1, 1, 1, 1, 1, 2);
        assertTrue(String.valueOf(shown), shown.contains("No Solution"));
        shown = solve("System of 3 equations", 1, 1, 1, 1, 1, 1, 1, 2, 1, -1, 1, 0);
        assertTrue(String.valueOf(shown), shown.contains("No Solution"));
    }

    /** x² − 3x + 2 > 0 holds for x < 1 and for 2 < x; ≤ 0 for 1 ≤ x ≤ 2. */
    @Test
    public void solvesAnInequality() throws Exception {
        List<String> shown = solve("ax2 + bx + c > 0", 1, -3, 2);
        assertTrue(String.valueOf(shown), shown.contains("x<1, 2<x"));
        shown = solve("ax2 + bx + c ≤ 0", 1, -3, 2);
        assertTrue(String.valueOf(shown), shown.contains("1≤x≤2"));
    }
}
