package app.camera.calc;

import app.math.result.CalculationResult;

/** Receives the progress and the result of a {@link app.camera.CalculationTask}. */
public interface ResultCallbacks {
    void showProgress();

    void hideProgress();

    void onResult(CalculationResult result);
}
