/*
 * Declares the calls the stat menu and click listener make on the screen: mode storage and
 * application, row edits, delete all, three calculations, graph display and function insertion.
 */
package calc.stat.menu;

import app.engine.token.function.Function;
import app.scheduling.MatrixDisplayHost;
import app.stats.regression.RegressionType;

public interface StatView extends MatrixDisplayHost {
    void setMode(RegressionType mode);

    void deleteRow();

    void insertRow();

    void calculateOneVar();

    void calculateTwoVar();

    void applyMode(RegressionType newMode);

    void calculateRegression();

    RegressionType getMode();

    void deleteAll();

    boolean showRegressionGraph();

    void insertFunction(Function function);
}
