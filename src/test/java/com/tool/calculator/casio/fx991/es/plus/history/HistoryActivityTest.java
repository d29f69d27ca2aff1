/*
 * Makes two calculations on one main activity, opens History for a result, and passes the chosen
 * row's result back through receiveResult. Results come from a worker thread, so the display is
 * polled instead of read once. Each new test starts with an empty history, so exactly two rows are
 * expected.
 */
package com.tool.calculator.casio.fx991.es.plus.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.ViewTrees;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * History: two evaluations on the main screen are stored; the drawer's History lists both, and the
 * edit button of one puts its input and result back on the main screen's display.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keys are looked up inside the keyboard container only. Idling after each click finishes its
     * posted work before the next key.
     */
    private static void press(Activity main, int... keys) {
        View keyboard = main.findViewById(R.id.container_keyboard);
        for (int key : keys) {
            assertTrue(keyboard.findViewById(key).performClick());
            idle();
        }
    }

    /** Waits for the worker thread's result to reach the display. */
    private static List<String> waitForDisplay(Activity main, String expected) throws Exception {
        // Up to 100 rounds of 50 ms, about five seconds. The last texts are returned even when the
        // expected one never showed, so the caller's assertion reports the failure.
        List<String> shown = null;
        for (int i = 0; i < 100; i++) {
            idle();
            shown = ViewTrees.formulaTexts(main.findViewById(R.id.container_display));
            if (shown.contains(expected)) break;
            Thread.sleep(50);
        }
        return shown;
    }

    @Test
    public void evaluationsAreListedAndOneReturnsToTheDisplay() throws Exception {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        idle();
        press(main, R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_equals);
        assertTrue(waitForDisplay(main, "5").contains("5"));
        // Clear first, so 4×5 does not extend the previous expression.
        press(main, R.id.btn_clear, R.id.btn_four, R.id.btn_multiply, R.id.btn_five, R.id.btn_equals);
        assertTrue(waitForDisplay(main, "20").contains("20"));

        // History is started for a result, so it is read from getNextStartedActivityForResult
        // rather than from the intent openFromDrawer returns.
        ViewTrees.openFromDrawer(main, R.id.action_show_history);
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(HistoryActivity.class.getName(), opened.intent.getComponent().getClassName());

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, opened.intent).setup().get();
        idle();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Two evaluations make two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> rows = ViewTrees.formulaTexts(list);
        assertTrue(rows.toString(), rows.contains("2+3") && rows.contains("5") && rows.contains("20"));

        // newest first: the second row is 2+3
        View older = list.getLayoutManager().findViewByPosition(1);
        assertTrue(ViewTrees.formulaTexts(older).contains("2+3"));
        // The edit button ends History with RESULT_OK and an intent, and the test forwards that
        // intent to main.
        assertTrue(older.findViewById(R.id.btn_edit).performClick());
        assertTrue(history.isFinishing());
        Intent data = shadowOf(history).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());

        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, data);
        // idleFor moves the looper clock on by a second, so delayed messages run as well as
        // pending ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> display = ViewTrees.formulaTexts(main.findViewById(R.id.container_display));
        assertTrue(display.toString(), display.contains("2+3") && display.contains("5"));
    }
}
