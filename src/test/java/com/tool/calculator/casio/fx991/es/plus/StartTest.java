/*
 * Follows a cold start from the package's launch intent. The splash activity is built from that
 * intent and must start the main screen and finish itself. The main screen is then built from the
 * splash's intent, keys are clicked on its keyboard, and the display is polled until the answer
 * shows. Last, a drawer item's intent is built into an activity.
 */
package com.tool.calculator.casio.fx991.es.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.formulas.ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import com.tool.calculator.casio.fx991.es.plus.main.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher opens the splash, which hands over to the main screen; there 2+3×4=
 * gives 14, and a drawer item opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashOpensMainScreenThatComputesAndNavigates() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ScienceCalculatorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class, next).setup().get();
        idle();
        View keyboard = main.findViewById(R.id.container_keyboard);
        // Operator precedence is expected: 3 × 4 = 12 is taken first and plus 2 gives 14, not (2 +
        // 3) × 4 = 20.
        for (int key : new int[]{R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_multiply,
                R.id.btn_four, R.id.btn_equals}) {
            assertTrue(keyboard.findViewById(key).performClick());
            idle();
        }
        // the evaluation runs on a background thread
        List<String> texts = null;
        // Polls up to 100 times with 50 ms sleeps, about 5 s, idling before each read so a result
        // posted back from the worker is drawn before the display texts are collected.
        for (int i = 0; i < 100; i++) {
            idle();
            texts = ViewTrees.formulaTexts(main.findViewById(R.id.container_display));
            if (texts.contains("14")) break;
            Thread.sleep(50);
        }
        assertTrue("display shows 14: " + texts, texts.contains("14"));

        Intent formulas = ViewTrees.openFromDrawer(main, R.id.action_math_formulas);
        assertEquals(ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX.class.getName(),
                formulas.getComponent().getClassName());
        // Building and setting up the opened activity fails the test if its creation throws.
        Robolectric.buildActivity(ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX.class, formulas).setup();
        idle();
    }
}
