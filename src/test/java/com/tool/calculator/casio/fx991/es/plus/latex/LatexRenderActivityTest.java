/*
 * Builds the render activity and types into its input, then reads the math view without idling the
 * looper. The text must therefore reach the view at once, from the input's change, wrapped in $$
 * delimiters.
 */
package com.tool.calculator.casio.fx991.es.plus.latex;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.tool.calculator.casio.fx991.es.plus.R;

import io.github.kexanie.library.MathView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** TeX typed in the render screen is handed to the math view. */
@RunWith(RobolectricTestRunner.class)
public class LatexRenderActivityTest {

    @Test
    public void typedTexGoesToTheMathView() {
        LatexRenderActivity activity = Robolectric.buildActivity(LatexRenderActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.edit_input);
        // In Java source the doubled backslashes become single ones, so the text is
        // \frac{1}{2}+\sqrt{x}.
        input.setText("\\frac{1}{2}+\\sqrt{x}");
        MathView mathView = activity.findViewById(R.id.math_view);
        assertEquals("$$\\frac{1}{2}+\\sqrt{x}$$", mathView.getText());
    }
}
