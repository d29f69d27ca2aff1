package app.host;

import app.keyboard.KeyClickListener;
import app.math.result.CalculationResult;
import app.presenter.PresenterContract;

/**
 * The side that an evaluation's callback (ExportCallback) hands the outcome to: its main screen,
 * what it does with a result, and where an error goes.
 */
public interface Host {
    PresenterContract.MainScreen getMainScreen();

    void showResult(CalculationResult result);

    void saveResult(CalculationResult result);

    void applyResult(CalculationResult result);

    KeyClickListener.ErrorHandler getErrorHandler();
}
