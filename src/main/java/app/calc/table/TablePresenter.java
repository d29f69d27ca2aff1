/*
 * Builds the TABLE mode's table of values. The constructor hooks a TableFragment to the display
 * and to this presenter and makes it the keyboard's input listener, so key presses drive the
 * steps. evaluateTable hands the work to the display presenter's evaluation with a calculator
 * whose create ignores the expressions it is given. Instead, create calls createTable on the
 * answers held by the display's TableInput. createTable checks start, end and step, counts the
 * rows, then evaluates x, f(x) and, when enabled, g(x) row by row.
 */
package app.calc.table;

import app.engine.eval.Calculator;
import app.engine.eval.rules.AstParser;
import app.math.result.CalculationResult;
import app.model.ExpressionList;
import app.presenter.DisplayPresenter;
import app.presenter.PresenterContract;
import app.settings.NumberFormatter;
import app.table.TableContract;
import app.table.model.TableInput;
import app.table.model.TableResult;
import app.table.ui.TableFragment;
import app.task.EvalTask;
import math.config.EvaluateConfig;
import math.error.EvaluationException;
import math.error.MemoryOverflowException;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.util.ArrayList;

/**
 * The presenter of the TABLE mode: its key listener ({@link TableFragment}) asks for f(x), g(x),
 * start, end and step; the presenter evaluates them into the table of values.
 */
public class TablePresenter extends DisplayPresenter implements TableContract.Presenter {
    /** Rows a table holds with f(x) alone, and with g(x) beside it. */
    static final int MAX_ROWS = 30;
    static final int MAX_ROWS_WITH_GX = 20;
    private final TableDisplayFragment tableView;

    public TablePresenter(ScienceCalculatorActivity activity, TableDisplayFragment view,
                          PresenterContract.DisplayView keyboard) {
        super(activity, view, keyboard);
        tableView = view;
        TableFragment listener = new TableFragment();
        listener.attach(view, this);
        keyboard.setInputListener(listener);
    }

    @Override
    public NumberFormatter getSettings() {
        return getViewModel();
    }

    @Override
    public EvaluateConfig getEvaluateConfig() {
        return getEngine();
    }

    @Override
    public void evaluate(ExpressionList input, EvalTask.Callback callback) {
        evaluateExpressions(input, callback);
    }

    @Override
    public void evaluateTable(EvalTask.Callback callback) {
        final TableInput input = tableView.getTableInput();
        // Read once here, before the evaluation runs, so the columns and the row limit both follow
        // the setting as it is at this moment.
        final boolean withGx = getSettings().isGxEnabled();
        evaluateWithCalculator(input.getSlot0(), new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList expressions, EvaluateConfig config) {
                return createTable(input, withGx, config);
            }
        }, callback);
    }

    static TableResult createTable(TableInput input, boolean withGx, EvaluateConfig config) {
        String start = text(input.getSlot2(), config);
        String end = text(input.getSlot3(), config);
        String step = text(input.getSlot4(), config);
        Calculator engine = Calculator.getInstance();
        double stepValue = engine.evaluate("N(" + step + ")").evalDouble();
        double span = engine.evaluate("N((" + end + ")-(" + start + "))").evalDouble();
        // A zero step is refused, and so is a step that points away from end: start 1, end 5, step
        // -1 gives 4 / -1 = -4. A span of 0 passes and yields one row.
        if (stepValue == 0 || span / stepValue < 0) {
            throw new EvaluationException("Start, End, Step");
        }
        // Counts the x values from start to end inclusive, and the 1e-9 absorbs rounding. For span
        // 0.3 and step 0.1 the double quotient is 2.9999999999999996, which floors to 3 only with
        // the 1e-9 added, so rows = 4.
        long rows = (long) Math.floor(span / stepValue + 1e-9) + 1;
        if (rows > (withGx ? MAX_ROWS_WITH_GX : MAX_ROWS)) {
            throw new MemoryOverflowException();
        }
        // A copy of config that keeps x as a variable. It is used only for the text of f and g, so
        // that x stays open for ReplaceAll.
        EvaluateConfig functionConfig = new EvaluateConfig(config).addVariablesToKeep("x");
        String fx = text(input.getSlot0(), functionConfig);
        String gx = withGx ? text(input.getSlot1(), functionConfig) : null;
        ArrayList<CalculationResult> xValues = new ArrayList<>();
        ArrayList<CalculationResult> fxValues = new ArrayList<>();
        ArrayList<CalculationResult> gxValues = new ArrayList<>();
        for (long i = 0; i < rows; i++) {
            // Each x is written from start plus i steps rather than added up row by row, so no
            // rounding accumulates. Start 1, step 0.5 and i = 2 give (1)+2*(0.5), which ReplaceAll
            // puts in place of x in f and g.
            String x = "(" + start + ")+" + i + "*(" + step + ")";
            xValues.add(Calculator.calculate(input.getSlot2(), x, config, true));
            fxValues.add(valueAt(input.getSlot0(), fx, x, config));
            if (withGx) {
                gxValues.add(valueAt(input.getSlot1(), gx, x, config));
            }
        }
        return new TableResult(xValues, fxValues, gxValues);
    }

    private static CalculationResult valueAt(ExpressionList function, String text, String x,
                                             EvaluateConfig config) {
        return Calculator.calculate(function, "ReplaceAll(" + text + ",x->" + x + ")", config, true);
    }

    /** The engine's text of the tokens. */
    private static String text(ExpressionList tokens, EvaluateConfig config) {
        return AstParser.parseExpression(tokens, config).format(config);
    }
}
