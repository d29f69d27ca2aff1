package com.tool.calculator.casio.fx991.es.plus.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.settings.NumberFormatter;

import com.tool.calculator.casio.fx991.es.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Fonts: the list shows the fonts of the assets, each previewed in its own typeface; choosing one
 * stores it, answers 31201 (the main screen restarts) and the settings give that typeface.
 */
@RunWith(RobolectricTestRunner.class)
public class FontActivityTest {

    @Test
    public void choosingAFontStoresItAndItsTypeface() {
        FontActivity activity = Robolectric.buildActivity(FontActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.txt_name);
            if ("DejaVuSans".contentEquals(name.getText())) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull("the assets' fonts are listed", row);
        TextView name = row.findViewById(R.id.txt_name);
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
    }
}
