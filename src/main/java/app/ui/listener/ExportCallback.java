/*
 * Passes an evaluation task's outcome to the host. On success it sets the main screen's result,
 * updates the display, hides progress and has the host show the result, and when refresh is set it
 * also saves and applies that result. On failure it hides progress and hands the exception to the
 * host's error handler.
 */
package app.ui.listener;

import java.io.FileWriter;
import java.io.FilterWriter;

import app.host.Host;
import app.math.result.CalculationResult;
import app.presenter.PresenterContract.MainScreen;
import app.task.EvalTask;

/**
 * A callback that passes the outcome of an evaluation task to the host.
 */
public class ExportCallback implements EvalTask.Callback {
    protected String path;
    protected FilterWriter writer;
    private final Host host;
    private final boolean refresh;

    ExportCallback(Host host, boolean refresh) {
        this.host = host;
        this.refresh = refresh;
    }

    private FileWriter getFileWriter() {
        return null;
    }

    @Override
    public void onResult(CalculationResult result) {
        MainScreen main = host.getMainScreen();
        main.setResult(result);
        main.updateDisplay();
        main.hideProgress();
        host.showResult(result);
        if (refresh) {
            host.saveResult(result);
            host.applyResult(result);
        }
    }

    @Override
    public void onError(Exception e) {
        // Progress is hidden before the error is handled, so the indicator does not stay visible
        // after a failure.
        host.getMainScreen().hideProgress();
        host.getErrorHandler().handleError(e);
    }

}
