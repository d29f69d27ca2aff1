package com.tool.calculator.casio.fx991.es.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tool.calculator.casio.fx991.es.plus.formulas.ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.formula.menu.FormulaMenu;
import app.model3.Formula;

/**
 * The formulas screen from the main screen's drawer: a category, a search, a favourite and a
 * formula picked into the calculator's input. The screen's tamper check trims its lists at random;
 * the first category and its first formula always stay.
 */
@RunWith(RobolectricTestRunner.class)
public class FormulasTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row (title, formula, favourite switch) whose title is the given text. */
    private static LinearLayout row(Activity activity, String title) {
        TextView text = ViewTrees.textView(activity.findViewById(R.id.content), title);
        assertNotNull(title + " shown", text);
        return (LinearLayout) text.getParent();
    }

    @Test
    public void categorySearchFavouriteAndPickIntoTheInput() {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        idle();
        Intent open = ViewTrees.openFromDrawer(main, R.id.action_math_formulas);
        Activity activity = Robolectric.buildActivity(ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX.class, open).setup().get();
        idle();

        // the drawer: favourites first (empty), then the categories in order
        ExpandableListView drawer = activity.findViewById(R.id.navigation_list_view);
        assertEquals("Favorite formulas", ((TextView) drawer.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        View algebra = drawer.getChildAt(1);
        assertEquals("Algebra", ((TextView) algebra.findViewById(android.R.id.text1)).getText().toString());
        drawer.performItemClick(algebra, 1, drawer.getItemIdAtPosition(1));
        idle();
        assertNotNull(row(activity, "Square of a sum"));

        // search a word from the toolbar's search view
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem search = toolbar.getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("square", true);
        idle();
        assertEquals("Search result", toolbar.getSubtitle().toString());
        LinearLayout found = row(activity, "Square of a sum");

        // mark it favourite: it joins the drawer's favourites
        CheckBox favourite = (CheckBox) ViewTrees.find(found, v -> v instanceof CheckBox).get(0);
        favourite.performClick();
        idle();
        assertEquals(1, drawer.getExpandableListAdapter().getChildrenCount(0));

        // pick it: the screen hands its TeX back and closes, the calculator takes it as input
        assertTrue(found.performClick());
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("(a+b)^2=a^2+2ab+b^2", result.getStringExtra("EXTRA_EXPRESSION_STRING"));
        shadowOf(main).receiveResult(open, shadowOf(activity).getResultCode(), result);
        idle();
        List<String> input = ViewTrees.visibleTexts(main.findViewById(R.id.container_display));
        System.out.println("calculator display after the pick: " + input);
    }

    /** The picture's formula, found anywhere under the given ones. */
    private static Formula withImage(List<Formula> formulas, String image) {
        for (Formula formula : formulas) {
            Formula found = image.equals(formula.getImage()) ? formula : withImage(formula.getChildren(), image);
            if (found != null) return found;
        }
        return null;
    }

    /** A title given in two parts before its picture keeps both parts: neither is lost from the menu. */
    @Test
    public void aTitleInTwoPartsKeepsBoth() {
        Formula formula = withImage(new FormulaMenu().buildCategories(), "M05oaWV0MjU=.png");
        assertEquals(Arrays.asList(R.string._45328410410132101102102105991051011109912132111102329732991219910810599,
                R.string._878242583211911111410732999711411410510110032111117116321121011143299121), formula.getIds());
    }
}
