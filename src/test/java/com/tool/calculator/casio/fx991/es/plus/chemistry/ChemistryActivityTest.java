package com.tool.calculator.casio.fx991.es.plus.chemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.ViewTrees;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Chemistry from the main screen's drawer: the elements list shows hydrogen's data, the equations
 * list an equation; the handwriting item stays hidden, since the recognizer is absent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChemistryActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the drawer item and opens the screen it starts; gives the screen's texts. */
    private static List<String> open(ScienceCalculatorActivity main, int itemId) {
        Intent intent = ViewTrees.openFromDrawer(main, itemId);
        assertEquals(ChemistryActivity.class.getName(), intent.getComponent().getClassName());
        ChemistryActivity screen = Robolectric.buildActivity(ChemistryActivity.class, intent).setup().get();
        idle();
        return ViewTrees.visibleTexts(screen.getWindow().getDecorView());
    }

    @Test
    public void elementsAndEquationsOpenFromTheDrawer() {
        ScienceCalculatorActivity main = Robolectric.buildActivity(ScienceCalculatorActivity.class).setup().get();
        idle();
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertFalse(nav.getMenu().findItem(R.id.action_handwrite).isVisible());

        List<String> elements = open(main, R.id.action_chemistry_atomic);
        assertTrue(elements.toString(), elements.contains("H  Hydrogen  1  1.008"));
        List<String> equations = open(main, R.id.action_chemistry_equations);
        assertTrue(equations.toString(), equations.contains("2H2 + O2 → 2H2O"));
    }
}
