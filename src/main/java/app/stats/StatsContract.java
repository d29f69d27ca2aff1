package app.stats;

import app.scheduling.MatrixContract;
import app.task.EvalTask;
import calc.app.stat.model.StatModel;
import math.config.EvaluateConfig;

/**
 * The statistics screen and its presenter.
 */
public interface StatsContract {

    /** The statistics display: its data table and its results. */
    interface ViewModel extends StatModel {
        /** True while the data table is edited: "=" then evaluates a cell's entry as usual. */
        boolean isNormalMode();

        void showError(String message);
    }

    /** The presenter of the statistics screen: the calculations on the data table. */
    interface ViewListener extends MatrixContract.Controller {
        void requestOneVarStats(EvalTask.Callback callback, EvaluateConfig config);

        void requestTwoVarStats(EvalTask.Callback callback, EvaluateConfig config);

        void requestRegression(EvalTask.Callback callback, EvaluateConfig config);

        /** The regression curve with the data points, for the graph. */
        void requestPlot(EvalTask.Callback callback, EvaluateConfig config);

        void onError(Exception e);
    }
}
