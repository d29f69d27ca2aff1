package com.tool.calculator.casio.fx991.es.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import com.tool.calculator.casio.fx991.es.plus.view.display.FormulaDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.ExpressionList;
import calc.parser.TokenType;
import math.expr.token.Token;

/**
 * The STAT mode from the main screen: MODE, Statistics; OPTN picks A+BX, the keys enter
 * x = 1,2,3,4 and y = 2,4,6,8 into the table; the 2-variable calc and the regression give
 * mean x = 5/2 and B = 2 (y = 2x). The 1-VAR table gives its mean; an entry that is no number
 * stops the calculation with an error.
 */
@RunWith(RobolectricTestRunner.class)
public class StatTest {
    private ScienceCalculatorActivity activity;
    private View keyboard;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ExpressionList expression) {
        StringBuilder text = new StringBuilder();
        for (Token token : expression) {
            text.append(token.getType() == TokenType.OPERATOR_FRACTION ? "/" : token.getSymbol());
        }
        return text.toString();
    }

    /** Waits for the worker thread's result to reach the display and returns what it shows. */
    private String waitForOutput(String expected) throws Exception {
        FormulaDisplayView output = activity.findViewById(R.id.display_output);
        String shown = "";
        for (int i = 0; i < 200 && !expected.equals(shown); i++) {
            Thread.sleep(50);
            idle();
            shown = text(output.getExpression());
        }
        return shown;
    }

    private void press(int... keys) {
        for (int key : keys) {
            assertTrue(keyboard.findViewById(key).performClick());
            idle();
        }
    }

    /** Types the digits of one table entry and "=", then waits until the cell took it. */
    private void enter(int... digits) throws Exception {
        press(digits);
        press(R.id.btn_equals);
        ExpressionList input = activity.getKeyboard().getInputListener().getExpressions();
        for (int i = 0; i < 200 && !input.isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("the entry went into the table", input.isEmpty());
    }

    /** OPTN, then the menu rows by their titles, as a user taps them. */
    private void menu(String... path) {
        press(R.id.btn_calc);
        ViewTrees.clickMenuPath(path);
        idle();
    }

    private void start() {
        activity = ViewTrees.startInMode("Statistics");
        keyboard = activity.findViewById(R.id.container_keyboard);
    }

    /** Waits for a calculation on the table: its results replace the table on the display. */
    private void waitForResults() throws Exception {
        ViewFlipper flipper = activity.findViewById(R.id.view_flipper);
        for (int i = 0; i < 200 && flipper.getDisplayedChild() != 0; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("the results show", 0, flipper.getDisplayedChild());
    }

    /** Taps the table's cell (row, column) of the data editor. */
    private void selectCell(int row, int column) {
        ViewGroup table = activity.findViewById(R.id.matrix_display_view);
        assertTrue(((ViewGroup) table.getChildAt(row)).getChildAt(column).performClick());
        idle();
    }

    @Test
    public void dataEntryGivesStatisticsAndRegression() throws Exception {
        start();
        menu("Select type", "A+BX (linear regression)");
        for (int x : new int[]{R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four}) enter(x);
        selectCell(0, 1);
        for (int y : new int[]{R.id.btn_two, R.id.btn_four, R.id.btn_six, R.id.btn_eight}) enter(y);

        menu("2-variable calc");
        waitForResults();
        menu("Variable", "Mean_x (Mean of x)");
        press(R.id.btn_equals);
        assertEquals("5/2", waitForOutput("5/2"));

        menu("Regression calc");
        waitForResults();
        menu("Regression", "B Coefficient");
        press(R.id.btn_equals);
        assertEquals("2", waitForOutput("2"));
    }

    @Test
    public void oneVariableStatisticsAndAnEntryThatIsNoNumber() throws Exception {
        start();
        menu("Select type", "1-VAR (single variable)");
        for (int x : new int[]{R.id.btn_two, R.id.btn_four, R.id.btn_nine}) enter(x);
        menu("1-variable calc");
        waitForResults();
        menu("Variable", "Mean_x (Mean of x)");
        press(R.id.btn_equals);
        assertEquals("5", waitForOutput("5"));

        menu("Data");
        press(R.id.btn_add);
        menu("1-variable calc");
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("Syntax ERROR", ShadowToast.getTextOfLatestToast());
    }
}
