/*
 * Follows one font choice from the drawer to the display. The typeface of the chosen row's name
 * label becomes the reference that the settings and the restarted main activity's text paint are
 * compared with. Each step after a click idles the main looper so that posted work has run before
 * the next check.
 */
package com.tool.calculator.casio.fx991.es.plus.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.settings.NumberFormatter;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.ViewTrees;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import com.tool.calculator.casio.fx991.es.plus.view.display.FormulaDisplayView;

import math.layout.parse.ParseContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Fonts, from the main screen's drawer: the list shows the fonts of the assets, each previewed in its
 * own typeface; choosing one stores it and answers 31201, and the restarted main screen's display
 * draws in that typeface.
 */
@RunWith(RobolectricTestRunner.class)
public class FontActivityTest {

    @Test
    public void choosingAFontStoresItAndItsTypeface() {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        Intent opened = ViewTrees.openFromDrawer(main, R.id.action_change_font);
        FontActivity activity = Robolectric.buildActivity(FontActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        View row = null;
        // Only rows the RecyclerView has laid out are children, and they are scanned, so the font
        // must be among them; if a name appears twice, the last match is kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.txt_name);
            if ("DejaVuSans".contentEquals(name.getText())) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull("the assets' fonts are listed", row);
        TextView name = row.findViewById(R.id.txt_name);
        // A preview that is not MONOSPACE shows that the row set the font's own typeface on its
        // label.
        assertNotEquals(Typeface.MONOSPACE, name.getTypeface());
        TextView select = row.findViewById(R.id.btn_select);
        assertEquals(activity.getString(R.string.select), select.getText().toString());

        assertTrue(select.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(31201, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        NumberFormatter settings = NumberFormatter.getInstance(activity);
        assertEquals("DejaVuSans.ttf", settings.getSavedFontName());
        assertEquals(name.getTypeface(), settings.getTypeface());

        // Main receives the result as if the font screen had returned. Main then finishes and
        // starts itself anew, and that intent builds the restarted activity.
        shadowOf(main).receiveResult(opened, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertTrue(main.isFinishing());
        ScienceCalculatorActivity restarted = Robolectric.buildActivity(ScienceCalculatorActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // A key press gives the display something to draw before it is searched.
        assertTrue(restarted.findViewById(R.id.btn_one).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // Only a FormulaDisplayView whose formula view exists is kept, and the first one found is
        // checked.
        FormulaDisplayView display = (FormulaDisplayView) ViewTrees.find(restarted.getWindow().getDecorView(),
                v -> v instanceof FormulaDisplayView && ((FormulaDisplayView) v).getFormulaView() != null).get(0);
        assertEquals(name.getTypeface(), display.getFormulaView().getContext().getPaints()
                .getPaint(ParseContext.PaintStyle.TEXT).getTypeface());
    }
}
