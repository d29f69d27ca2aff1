/*
 * Shows the TABLE mode for its presenter: the prompt of the current step, the input being typed
 * and, at the end, the table as tab-separated text. The answer to each step is stored in a
 * TableInput, which the presenter reads back through getTableInput to build the table.
 * showTableResult swaps the prompt and the input out for the table, and clearResult swaps them
 * back. The setters that reach views check them for null, so they can run before onViewCreated has
 * found the views.
 */
package app.calc.table;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.List;

import app.fragment.display.ComputeDisplayFragment;
import app.math.result.CalculationResult;
import app.model.ExpressionList;
import app.table.TableContract;
import app.table.model.TableInput;
import app.table.model.TableResult;
import math.expr.token.Token;

/**
 * The display of the TABLE mode: the prompt of the current step above the input, and the table
 * of values once every step is given.
 */
public class TableDisplayFragment extends ComputeDisplayFragment implements TableContract.View {
    /**
     * Collects the input and value given at each step, keyed by step through putSlot;
     * getTableInput hands out this same object.
     */
    private TableInput tableInput = new TableInput();
    /**
     * Kept so that a prompt set before the view exists can still be shown once onViewCreated runs.
     */
    private ExpressionList prompt = new ExpressionList();
    private TextView promptView;
    private TextView resultView;
    private View inputContainer;

    public static TableDisplayFragment newInstance() {
        return new TableDisplayFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_table_display, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        promptView = view.findViewById(R.id.txt_table_prompt);
        resultView = view.findViewById(R.id.txt_table_result);
        inputContainer = view.findViewById(R.id.display_input_scroll_view);
        // Shows any prompt that setPrompt stored while promptView was still null.
        setPrompt(prompt);
    }

    @Override
    protected String updateOutputType() {
        return "table_display_expression.class";
    }

    @Override
    protected String updateAngleMode() {
        return "table_display_result.class";
    }

    @Override
    public void setPrompt(ExpressionList prompt) {
        this.prompt = prompt;
        if (promptView != null) {
            promptView.setText(toText(prompt));
        }
    }

    @Override
    public void showInput(ExpressionList input) {
        setExpressions(input);
    }

    @Override
    public void setCursor(int index) {
        if (getInputView() != null) {
            getInputView().setCursorIndex(index);
        }
    }

    @Override
    public void saveInput(int step, ExpressionList input, ExpressionList value) {
        tableInput.putSlot(step, input, value);
    }

    @Override
    public TableInput getTableInput() {
        return tableInput;
    }

    /** One row a line: x, f(x) and, when asked for, g(x). */
    @Override
    public void showTableResult(TableResult result) {
        StringBuilder text = new StringBuilder();
        List<CalculationResult> gx = result.getGxValues();
        // Rows follow the x values. The gx list is empty when g(x) is off, so the i < gx.size()
        // test leaves the third column out. For x = 1, f = 2 and g = 3 the line reads 1, tab, 2,
        // tab, 3.
        for (int i = 0; i < result.getXValues().size(); i++) {
            text.append(toText(result.getXValues().get(i).getTerms())).append('\t')
                    .append(toText(result.getFxValues().get(i).getTerms()));
            if (i < gx.size()) {
                text.append('\t').append(toText(gx.get(i).getTerms()));
            }
            text.append('\n');
        }
        if (resultView != null) {
            // trim drops the newline after the last row.
            resultView.setText(text.toString().trim());
            showTable(true);
        }
    }

    /** The table takes the place of the prompt and the input, and gives it back. */
    private void showTable(boolean shown) {
        // Needs all three views, which onViewCreated finds together; both callers reach this only
        // after checking resultView for null.
        resultView.setVisibility(shown ? View.VISIBLE : View.GONE);
        promptView.setVisibility(shown ? View.GONE : View.VISIBLE);
        inputContainer.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    @Override
    public void clearResult() {
        if (resultView != null) {
            resultView.setText("");
            showTable(false);
        }
    }

    @Override
    public void showProgress() {
        show();
    }

    @Override
    public void hideProgress() {
        hide();
    }

    private static String toText(ExpressionList tokens) {
        StringBuilder text = new StringBuilder();
        for (Token token : tokens) {
            text.append(token.toDisplayString());
        }
        return text.toString();
    }
}
