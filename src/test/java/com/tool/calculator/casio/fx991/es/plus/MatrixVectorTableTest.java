/*
 * Puts the calculator into each mode through ViewTrees.startInMode and works it as a user would:
 * keys through press and OPTN menus through menu. It then waits for a prompt, a cell or the result
 * line to change. The activity and its keyboard are kept in fields set by start, which each test
 * calls first because every helper reads them. Results reach the screen after background work, so
 * each check polls while draining the main looper. Expressions are read by joining each token's
 * toString, which is the form the expected bracketed strings are written in.
 */
package com.tool.calculator.casio.fx991.es.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import com.tool.calculator.casio.fx991.es.plus.view.display.FormulaDisplayView;
import com.tool.calculator.casio.fx991.es.plus.view.matrix.MatrixView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.model.ExpressionList;
import math.expr.token.Token;

/**
 * The TABLE, MATRIX and VECTOR modes from the main screen, driven by their keys and OPTN menus:
 * f(x) = x² + 7 from 1 to 5 lists 8, 11, 16, 23, 32; MatA = [[7,8],[1,2]] has det 6, its inverse and
 * transpose, and a matrix defined after that result takes the value typed into its cell; VctA =
 * [1,2,3], VctB = [4,5,6] give the dot product 32 and the cross product [−3,6,−3] (Cross(VctA,VctB),
 * the comma typed with SHIFT ")").
 */
@RunWith(RobolectricTestRunner.class)
public class MatrixVectorTableTest {
    /**
     * Set by start; until then, every helper that reads it fails.
     */
    private ScienceCalculatorActivity activity;
    private View keyboard;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Uses each token's toString rather than its symbol, so fractions read as ((1)/(3)).
     */
    private static String text(ExpressionList expression) {
        StringBuilder text = new StringBuilder();
        for (Token token : expression) {
            text.append(token);
        }
        return text.toString();
    }

    /** Waits until the condition holds, while the worker thread's results reach the screen. */
    private static void await(String what, java.util.function.BooleanSupplier condition) throws Exception {
        // Up to 200 checks 50 ms apart, about ten seconds. The condition is checked once more for
        // the assertion, whose message names what was awaited.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** What the result line shows, once it shows the expected text (or after the wait). */
    private String output(String expected) throws Exception {
        final FormulaDisplayView output = activity.findViewById(R.id.display_output);
        // A timeout is swallowed, so the caller's assertEquals shows the text actually on screen
        // rather than only the awaited one.
        try {
            await(expected, () -> expected.equals(text(output.getExpression())));
        } catch (AssertionError e) {
            // the caller compares and reports what is shown
        }
        return text(output.getExpression());
    }

    private void press(int... keys) {
        for (int key : keys) {
            assertTrue(keyboard.findViewById(key).performClick());
            idle();
        }
    }

    private ExpressionList input() {
        return activity.getKeyboard().getInputListener().getExpressions();
    }

    /**
     * The index equals the digit, from 0 to 8, so enter can type only those values.
     */
    private static final int[] DIGITS = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three,
            R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight};

    /**
     * Types the values into the editor's cells, each with "=", waiting until the cell took it and
     * the next cell is selected (a cell may hold the value already, from an earlier test).
     */
    private void enter(int... values) throws Exception {
        final MatrixView cells = activity.findViewById(R.id.matrix_display_view);
        final int columns = cells.getMatrixData().getCols();
        for (int i = 0; i < values.length; i++) {
            final int row = i / columns;
            final int column = i % columns;
            // Cells fill row by row: with 2 columns, the value at i = 2 lands at row 1, column 0.
            // After the last value the selection is expected to wrap to the first cell, for
            // example next = 4 % 4 = 0 for a 2×2 matrix; with a single value it stays at 0.
            final int next = (i + 1) % values.length;
            final String value = String.valueOf(values[i]);
            // Every value is a single digit key followed by equals, which stores it and moves the
            // selection on.
            press(DIGITS[values[i]], R.id.btn_equals);
            await("cell " + row + "," + column + " holds " + value,
                    () -> value.equals(text(cells.getMatrixData().getCell(row, column)))
                            && cells.getSelectedIndex() != null
                            && cells.getSelectedIndex().row * columns + cells.getSelectedIndex().column == next);
        }
    }

    /** OPTN, then the menu rows by their titles, as a user taps them. */
    private void menu(String... path) {
        press(R.id.btn_calc);
        ViewTrees.clickMenuPath(path);
        idle();
    }

    /** MODE, then the mode of that title. */
    private void start(String mode) {
        activity = ViewTrees.startInMode(mode);
        keyboard = activity.findViewById(R.id.container_keyboard);
    }

    @Test
    public void tableOfSquares() throws Exception {
        start("Table");
        final TextView prompt = activity.findViewById(R.id.txt_table_prompt);
        assertEquals("f(x)=", prompt.getText().toString());
        // f(x) = x·x + 7 is typed with the variable key; at x = 1 to 5 it gives 8, 11, 16, 23 and
        // 32.
        press(R.id.btn_var_x_2, R.id.btn_multiply, R.id.btn_var_x_2, R.id.btn_add, R.id.btn_seven, R.id.btn_equals);
        await("asks for the start", () -> "Start?".contentEquals(prompt.getText()));
        press(R.id.btn_one, R.id.btn_equals);
        await("asks for the end", () -> "End?".contentEquals(prompt.getText()));
        press(R.id.btn_five, R.id.btn_equals);
        await("asks for the step", () -> "Step?".contentEquals(prompt.getText()));
        press(R.id.btn_one, R.id.btn_equals);
        final TextView table = activity.findViewById(R.id.txt_table_result);
        await("shows the table", () -> table.getText().length() > 0);
        // Each row is x, a tab and f(x); rows are joined by newlines, with none after the last.
        assertEquals("1\t8\n2\t11\n3\t16\n4\t23\n5\t32", table.getText().toString());

        // "=" starts again with the same entries; a step of 0 gives the code's message
        press(R.id.btn_equals);
        assertEquals("f(x)=", prompt.getText().toString());
        // Equals at each prompt keeps the earlier entry, so only the step is cleared and set to 0,
        // which must be refused.
        press(R.id.btn_equals);
        await("asks for the start", () -> "Start?".contentEquals(prompt.getText()));
        press(R.id.btn_equals);
        await("asks for the end", () -> "End?".contentEquals(prompt.getText()));
        press(R.id.btn_equals);
        await("asks for the step", () -> "Step?".contentEquals(prompt.getText()));
        press(R.id.btn_clear, R.id.btn_zero, R.id.btn_equals);
        // The expected text is the math_error string followed by the inputs it names.
        String message = activity.getString(R.string.math_error) + ": Start, End, Step";
        assertEquals(message, output(message));
    }

    @Test
    public void matrixDeterminantInverseTranspose() throws Exception {
        start("Matrix");
        menu("Dim", "MatA");
        AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        sizes.getListView().performItemClick(null, 5, 5); // 2×2
        idle();
        // MatA = [[7,8],[1,2]]: det = 7·2 − 8·1 = 6; inverse = 1/6·[[2,−8],[−1,7]] =
        // [[1/3,−4/3],[−1/6,7/6]]; transpose = [[7,1],[8,2]].
        enter(7, 8, 1, 2);
        press(R.id.btn_clear);

        // Each function key opens the call, the menu inserts MatA, and ")" closes it before equals
        // evaluates.
        press(R.id.btn_fun_det);
        menu("MatA");
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        assertEquals("6", output("6"));
        press(R.id.btn_clear, R.id.btn_fun_matrix_inverse);
        menu("MatA");
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        assertEquals("{{((1)/(3)),((-4)/(3))},{((-1)/(6)),((7)/(6))}}",
                output("{{((1)/(3)),((-4)/(3))},{((-1)/(6)),((7)/(6))}}"));
        // SHIFT before this key gives the transpose function.
        press(R.id.btn_clear, R.id.btn_shift, R.id.btn_fun_tr);
        menu("MatA");
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        assertEquals("{{7,1},{8,2}}", output("{{7,1},{8,2}}"));
        menu("Dim", "MatC");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // 1×1
        // With one value, enter expects the selection to stay on the single cell.
        enter(2);
    }

    @Test
    public void vectorDotAndCrossProduct() throws Exception {
        start("Vector");
        for (String vector : new String[]{"VctA", "VctB"}) {
            menu("Dim", vector);
            Dialog dimension = ShadowDialog.getLatestDialog();
            ((Spinner) dimension.findViewById(R.id.spinner_column)).setSelection(1); // 3
            // Apply sets the size chosen in the spinner before the cells are entered.
            dimension.findViewById(R.id.btn_apply).performClick();
            idle();
            if (vector.equals("VctA")) enter(1, 2, 3);
            else enter(4, 5, 6);
            press(R.id.btn_clear);
        }
        menu("VctA");
        // 1·4 + 2·5 + 3·6 = 4 + 10 + 18 = 32.
        menu("Dot");
        menu("VctB");
        press(R.id.btn_equals);
        assertEquals("32", output("32"));

        press(R.id.btn_clear, R.id.btn_fun_cross);
        menu("VctA");
        press(R.id.btn_shift, R.id.btn_closed_parentheses);
        menu("VctB");
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        // Cross product: (2·6 − 3·5, 3·4 − 1·6, 1·5 − 2·4) = (−3, 6, −3).
        assertEquals("{-3,6,-3}", output("{-3,6,-3}"));
    }

    /** The inverse of a singular matrix is the code's Math ERROR. */
    @Test
    public void singularInverseIsAMathError() throws Exception {
        start("Matrix");
        menu("Dim", "MatA");
        AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        sizes.getListView().performItemClick(null, 5, 5); // 2×2
        idle();
        // det = 1·4 − 2·2 = 0, so no inverse exists; the error message quotes the whole call.
        enter(1, 2, 2, 4);
        press(R.id.btn_clear, R.id.btn_fun_matrix_inverse);
        menu("MatA");
        press(R.id.btn_closed_parentheses, R.id.btn_equals);
        String message = activity.getString(R.string.math_error) + ": Inverse({{1,2},{2,4}})";
        assertEquals(message, output(message));
    }

    /** Vectors of different sizes can neither be added nor multiplied: the code's Math ERROR. */
    @Test
    public void vectorsOfDifferentSizesAreAMathError() throws Exception {
        start("Vector");
        for (String vector : new String[]{"VctA", "VctB"}) {
            menu("Dim", vector);
            Dialog dimension = ShadowDialog.getLatestDialog();
            ((Spinner) dimension.findViewById(R.id.spinner_column)).setSelection(vector.equals("VctA") ? 0 : 1);
            dimension.findViewById(R.id.btn_apply).performClick();
            idle();
            if (vector.equals("VctA")) enter(1, 2);
            else enter(4, 5, 6);
            press(R.id.btn_clear);
        }
        menu("VctA");
        press(R.id.btn_add);
        menu("VctB");
        press(R.id.btn_equals);
        String message = activity.getString(R.string.math_error) + ": {1,2}+{4,5,6}";
        assertEquals(message, output(message));
        press(R.id.btn_clear);
        menu("VctA");
        menu("Dot");
        menu("VctB");
        press(R.id.btn_equals);
        // The dot product is shown with a full stop between its operands.
        message = activity.getString(R.string.math_error) + ": {1,2}.{4,5,6}";
        assertEquals(message, output(message));
    }
}
