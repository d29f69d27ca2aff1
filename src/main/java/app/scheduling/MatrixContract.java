/*
 * Declares how the matrix presenter and its display talk to each other. Controller hands out a
 * View2, and View2 adds matrix display, editor switching and an editing flag to the main screen
 * and MatrixListener calls. The two instance methods here return null.
 */
package app.scheduling;

import app.matrix.MatrixObject;
import app.presenter.PresenterContract.CalculatorHost;
import app.presenter.PresenterContract.MainScreen;

import java.io.FilterWriter;
import java.nio.InvalidMarkException;

public class MatrixContract {
    public Iterable items;
    protected InvalidMarkException invalidMark;
    protected Void voidValue;

    private Exception lastError() {
                return null;
    }

    public FilterWriter getWriter() {
                return null;
    }

    public interface Controller extends CalculatorHost {
        View2 getCallbacks();
    }

    public interface View2 extends MainScreen, MatrixListener {
        void showMatrix(MatrixObject matrixObject);

        void showEditor(boolean display);

        /**
         * Implementations use this flag to send key, cursor and result calls either to the editor
         * or to the inherited display.
         */
        boolean isEditing();
    }
}
