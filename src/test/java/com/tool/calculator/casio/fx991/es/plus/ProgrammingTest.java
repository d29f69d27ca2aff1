/*
 * Drives the programming editor and its theme picker through Robolectric. The first test reaches
 * the editor from the main screen's drawer, sets program text, presses run, and checks three
 * things: the output view, the colour span on a keyword, and the error span on a failing line. The
 * second test opens the editor page of the settings, follows its theme row to the theme list, and
 * taps a dark theme as an unpaid user. Each step that posts work is followed by idling the main
 * looper, so its effect is in place before the next assertion.
 */
package com.tool.calculator.casio.fx991.es.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jecelyin.editor.v2.EditorSettings;
import com.soltavik.ide.editor.text.style.ErrorSpan;
import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import com.tool.calculator.casio.fx991.es.plus.programming.EditorThemeActivity;
import com.tool.calculator.casio.fx991.es.plus.programming.ProgrammingActivity;
import com.tool.calculator.casio.fx991.es.plus.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Programming: the drawer opens the editor; a typed program is highlighted as it is typed, runs,
 * and shows what it printed and its results; a failing line stops the run and is marked. The
 * editor theme is chosen from the editor settings, for premium users only.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgrammingTest {

    /**
     * Runs the tasks now queued on the main looper, so posted work such as layouts and activity
     * starts has happened before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void programTypedInTheEditorRunsAndShowsItsOutput() {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        idle();
        Intent open = ViewTrees.openFromDrawer(main, R.id.action_programming);
        assertEquals(ProgrammingActivity.class.getName(), open.getComponent().getClassName());
        ProgrammingActivity activity = Robolectric.buildActivity(ProgrammingActivity.class, open).setup().get();
        idle();

        EditText input = activity.findViewById(R.id.editor_input);
        TextView output = activity.findViewById(R.id.editor_output);
        // f(2) = 4 + 1 = 5 is greater than 4, so big is printed, and f(3) = 9 + 1 = 10 is the last
        // result, giving the expected output big then 10.
        String program = "f(x_) := x^2 + 1;\nIf(f(2) > 4, Print(\"big\"), 0)\nf(3)";
        input.setText(program);
        assertTrue(activity.findViewById(R.id.btn_run).performClick());
        assertEquals("big\n10", output.getText().toString());
        Spanned text = input.getText();
        // indexOf finds the If that starts the second program line. The keyword must carry exactly
        // one colour span, ending right after its two letters and using the foreground of the
        // fifth style of the theme EditorTheme.find(null) returns.
        int keyword = program.indexOf("If");
        ForegroundColorSpan[] spans = text.getSpans(keyword, keyword + 2, ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(keyword + 2, text.getSpanEnd(spans[0]));
        assertEquals(EditorTheme.find(null).getStyles()[4].getForeground(), spans[0].getForegroundColor());

        // a statement over several lines runs whole; the failing line stops the run and is marked
        input.setText("a = 2\nModule({b},\n b = a + 1;\n b*10)\n1 +\nPrint(\"never\")");
        assertTrue(activity.findViewById(R.id.btn_run).performClick());
        // The expected output runs as follows: a = 2 echoes 2, then the three Module lines form
        // one statement where b = 3 and b*10 = 30. The dangling 1 + then fails, so the Print line
        // is never reached and the single error span covers just that line.
        assertTrue(output.getText().toString(), output.getText().toString().startsWith("2\n30\n"));
        assertTrue(!output.getText().toString().contains("never"));
        ErrorSpan[] errors = input.getText().getSpans(0, input.length(), ErrorSpan.class);
        assertEquals(1, errors.length);
        assertEquals("1 +", input.getText().subSequence(input.getText().getSpanStart(errors[0]),
                input.getText().getSpanEnd(errors[0])).toString());

        // a bracket inside a comment or string that goes on to the next line does not split it
        input.setText("(* note (\n *) 1 + 2\nStringLength(\"a(\nb\")");
        // Both the comment's open bracket and the string's open bracket cross a line break, and
        // neither may join or split the lines. 1 + 2 gives 3, and the string of a, open bracket,
        // newline and b has length 4.
        assertTrue(activity.findViewById(R.id.btn_run).performClick());
        assertEquals("3\n4", output.getText().toString());
    }

    @Test
    public void editorThemeFromTheEditorSettingsNeedsPremium() {
        // Page 6 of the settings pager is the editor page, whose first preference summary names
        // the current theme, Light before anything is chosen.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewPager pager = settings.findViewById(R.id.view_pager);
        pager.setCurrentItem(6);
        idle();
        PreferenceFragmentCompat editor = (PreferenceFragmentCompat) pager.getAdapter().instantiateItem(pager, 6);
        assertEquals("Light", editor.getPreferenceScreen().getPreference(0).getSummary().toString());
        View row = ViewTrees.textView(editor.getListView(), settings.getString(R.string.pref_title_editor_theme));
        // The title text view sits two levels inside the row that takes the click.
        assertTrue(((View) row.getParent().getParent()).performClick());
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(EditorThemeActivity.class.getName(), open.getComponent().getClassName());

        EditorThemeActivity activity = Robolectric.buildActivity(EditorThemeActivity.class, open).setup().get();
        idle();
        RecyclerView list = (RecyclerView) ViewTrees.find(activity.findViewById(R.id.content),
                v -> v instanceof RecyclerView).get(0);
        // The theme list is measured and laid out at 1080 by 1920 so its adapter binds rows that
        // can be found and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View dark = ViewTrees.find(list, v -> v instanceof TextView
                && ((TextView) v).getText().toString().startsWith("Dark\n")).get(0);
        assertTrue(dark.performClick());
        idle();
        // a free user is offered the upgrade, and the theme stays
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Light", EditorSettings.getInstance(activity).getTheme().getName());
    }
}
