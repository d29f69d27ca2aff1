/*
 * Presses 7 and M+ on the main activity, then opens the variables dialog from the drawer until it
 * lists "m=7". The stored value may not be visible on the first try, so each round waits, opens
 * the dialog, reads it and dismisses it if the value is not there yet.
 */
package app.format.dialog;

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

/** Variables: M+ stores the input's value in M; the drawer's variables dialog lists M with it. */
@RunWith(RobolectricTestRunner.class)
public class VariableFragmentTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memoryPlusStoresAValueThatTheVariablesDialogShows() throws Exception {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        idle();
        View keyboard = main.findViewById(R.id.container_keyboard);
        for (int key : new int[]{R.id.btn_seven, R.id.btn_m_plus}) {
            assertTrue(keyboard.findViewById(key).performClick());
            idle();
        }
        List<String> shown = null;
        // Up to 60 rounds of 50 ms, about 3 s. Each round shows a new dialog and reads it, because
        // a dialog already open would not show the value stored after it opened.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            idle();
            ViewTrees.openFromDrawer(main, R.id.action_show_variable);
            // Found by the tag "VariableFragment", which the drawer action is expected to use when
            // it shows the dialog.
            VariableFragment dialog = (VariableFragment) main.getSupportFragmentManager().findFragmentByTag("VariableFragment");
            shown = ViewTrees.formulaTexts(dialog.getDialog().getWindow().getDecorView());
            if (shown.contains("m=7")) break;
            // Dismissed before the next round, so only one dialog is open under that tag.
            dialog.dismiss();
            idle();
        }
        // shown holds the texts of the last dialog read, which is what the failure message
        // reports.
        assertTrue(String.valueOf(shown), shown.contains("m=7"));
    }
}
