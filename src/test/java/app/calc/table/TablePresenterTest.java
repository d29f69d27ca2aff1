/*
 * Builds table inputs from plain text and checks the rows TablePresenter.createTable produces. It
 * covers a step that does not land on the end, the row limit when g(x) values are read, and a step
 * that moves away from the end.
 */
package app.calc.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.formula.convert.FormulaConverter;
import app.model.ExpressionList;
import app.table.model.TableInput;
import math.config.EvaluateConfig;
import math.error.EvaluationException;
import math.error.MemoryOverflowException;

/** The rows of a table: a step that does not divide the range, and the limits on the rows. */
@RunWith(RobolectricTestRunner.class)
public class TablePresenterTest {

    /**
     * Slot order is f(x), g(x), start, end, step, matching the indices 0 to 4. Each text is parsed
     * once and the same list is passed as both arguments of putSlot.
     */
    private static TableInput input(String fx, String gx, String start, String end, String step) {
        TableInput input = new TableInput();
        String[] slots = {fx, gx, start, end, step};
        for (int i = 0; i < slots.length; i++) {
            ExpressionList tokens = FormulaConverter.parse(slots[i]);
            input.putSlot(i, tokens, tokens);
        }
        return input;
    }

    @Test
    public void rowsFromStartToEnd() {
        EvaluateConfig config = EvaluateConfig.createDefault();
        // 0, 0.4, 0.8: the end is not reached by the step
        assertEquals(3, TablePresenter.createTable(input("2x", "x", "0", "1", "2/5"), false, config)
                .getFxValues().size());
        // 20 rows are the most with g(x), 30 without
        assertEquals(20, TablePresenter.createTable(input("x", "-x", "1", "20", "1"), true, config)
                .getGxValues().size());
        // From 1 to 21 with step 1 there are 21 rows, one over the 20 the previous case reached,
        // so the overflow exception is expected.
        try {
            TablePresenter.createTable(input("x", "-x", "1", "21", "1"), true, config);
            fail("21 rows with g(x)");
        } catch (MemoryOverflowException expected) {
        }
        try {
            // From 5 to 1 with step +1 never reaches the end, which must end in an
            // EvaluationException instead of an endless table.
            TablePresenter.createTable(input("x", "x", "5", "1", "1"), false, config);
            fail("a step away from the end");
        } catch (EvaluationException expected) {
        }
    }
}
