package app.solver.presenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.ViewTrees;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import calc.mode.MatrixMode;

/** The solvers, with coefficients entered on the keys: "=" on the last entered cell solves. */
@RunWith(RobolectricTestRunner.class)
public class QuadraticSolverTest {

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> solve(calc.mode.SolveMode mode, int... keys) throws Exception {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        idle();
        main.onSelectionChanged(mode, true);
        idle();
        View keyboard = main.findViewById(R.id.container_keyboard);
        for (int key : keys) {
            assertTrue(keyboard.findViewById(key).performClick());
            idle();
        }
        return ViewTrees.formulaTexts(main.findViewById(R.id.container_display));
    }

    @Test
    public void solvesTheQuadraticEnteredOnTheKeys() throws Exception {
        List<String> shown = solve(new MatrixMode(2), R.id.btn_one, R.id.btn_equals, R.id.btn_subtract, R.id.btn_three,
                R.id.btn_equals, R.id.btn_two, R.id.btn_equals, R.id.btn_equals);
        assertTrue(String.valueOf(shown), shown.contains("x1=") && shown.contains("2"));
    }

    /** x + y = 3, x − y = 1 gives x = 2. */
    @Test
    public void solvesTwoEquationsInTwoUnknowns() throws Exception {
        List<String> shown = solve(new calc.mode.SimultaneousMode(2), R.id.btn_one, R.id.btn_equals, R.id.btn_one,
                R.id.btn_equals, R.id.btn_three, R.id.btn_equals, R.id.btn_one, R.id.btn_equals, R.id.btn_subtract,
                R.id.btn_one, R.id.btn_equals, R.id.btn_one, R.id.btn_equals, R.id.btn_equals);
        assertTrue(String.valueOf(shown), shown.contains("x=") && shown.contains("2"));
    }
}
