/*
 * Turns an input into a result; SolveTask always passes a null view.
 */
package app.solver.presenter;

import android.view.View;

public interface ResultMapper<T, U> {
    T mapWithView(U input, View result);
}
