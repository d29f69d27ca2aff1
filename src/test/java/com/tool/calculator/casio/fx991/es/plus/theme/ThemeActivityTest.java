package com.tool.calculator.casio.fx991.es.plus.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import app.core2.ThemeHelper;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.ViewTrees;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Themes, from the main screen's drawer: the pager shows the themes; the select button stores the
 * shown one and answers 31201, and the restarted main screen takes that theme's colours.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @Test
    public void selectingAThemeStoresAndAppliesIt() {
        Context context = RuntimeEnvironment.getApplication();
        ThemeHelper.saveTheme(context, "Black");

        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        Intent opened = ViewTrees.openFromDrawer(main, R.id.action_change_theme);
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertTrue(pager.getAdapter().getCount() > 0);
        assertEquals(0, pager.getCurrentItem());

        assertTrue(activity.findViewById(R.id.fab_select).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(31201, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // the first page is the default theme, which is now the stored one; the main screen restarts in its colours
        String saved = ThemeHelper.getSavedThemeName(context);
        assertEquals(pager.getAdapter().getPageTitle(0), saved);
        assertNotEquals(barColor(main), context.getResources().getColor(R.color.theme_shades_of_grey_primary));
        shadowOf(main).receiveResult(opened, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertTrue(main.isFinishing());
        ScienceCalculatorActivity restarted = Robolectric.buildActivity(ScienceCalculatorActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(context.getResources().getColor(R.color.theme_shades_of_grey_primary), barColor(restarted));
    }

    /** The colour of the main screen's bar of buttons. */
    private static int barColor(ScienceCalculatorActivity main) {
        return ((ColorDrawable) ((android.view.View) main.findViewById(R.id.btn_drawer_toggle).getParent()).getBackground()).getColor();
    }
}
