package com.tool.calculator.casio.fx991.es.plus.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import app.core2.ThemeHelper;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.font.FontActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Themes: the pager shows the themes; the select button stores the shown one, answers 31201 (the
 * main screen restarts) and the next screen takes that theme's colours.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @Test
    public void selectingAThemeStoresAndAppliesIt() {
        Context context = RuntimeEnvironment.getApplication();
        ThemeHelper.saveTheme(context, "Black");

        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertTrue(pager.getAdapter().getCount() > 0);
        assertEquals(0, pager.getCurrentItem());

        assertTrue(activity.findViewById(R.id.fab_select).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(31201, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // the first page is the default theme, which is now the stored one; the next screen has its colours
        String saved = ThemeHelper.getSavedThemeName(context);
        assertEquals(pager.getAdapter().getPageTitle(0), saved);
        FontActivity next = Robolectric.buildActivity(FontActivity.class).setup().get();
        int bar = ((ColorDrawable) next.findViewById(R.id.toolbar).getBackground()).getColor();
        assertEquals(context.getResources().getColor(R.color.theme_shades_of_grey_primary), bar);
        assertNotEquals(context.getResources().getColor(R.color.colorPrimary), bar);
    }
}
