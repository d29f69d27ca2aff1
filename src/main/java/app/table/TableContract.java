package app.table;

import app.model.ExpressionList;
import app.settings.NumberFormatter;
import app.table.model.TableInput;
import app.table.model.TableResult;
import app.task.EvalTask;
import math.config.EvaluateConfig;

/**
 * The TABLE mode: f(x) (and g(x)) with start, end and step are asked one after the other; the
 * display shows each prompt and, at the end, the table of values.
 */
public class TableContract {

    public interface View {
        void setPrompt(ExpressionList prompt);

        void showInput(ExpressionList input);

        void setCursor(int index);

        /** Keeps the typed input of a step and its value. */
        void saveInput(int step, ExpressionList input, ExpressionList value);

        TableInput getTableInput();

        void showTableResult(TableResult result);

        void clearResult();

        void clear();

        void refresh();

        void showProgress();

        void hideProgress();
    }

    public interface Presenter {
        NumberFormatter getSettings();

        EvaluateConfig getEvaluateConfig();

        void evaluate(ExpressionList input, EvalTask.Callback callback);

        /** Evaluates f(x) (and g(x)) for x from start to end by step, as a {@link TableResult}. */
        void evaluateTable(EvalTask.Callback callback);
    }
}
