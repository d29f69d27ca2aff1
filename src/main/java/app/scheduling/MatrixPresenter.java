/*
 * Presenter for matrix mode, built on DisplayPresenter. When it is built around a
 * MatrixDisplayFragment, it creates that fragment's MatrixFragment key listener, attaches the view
 * and itself to it, and sets it as the activity's input listener. getView and getCallbacks both
 * return the base view cast to View2.
 */
package app.scheduling;

import android.widget.Toast;

import app.presenter.DisplayPresenter;
import app.presenter.PresenterContract.MainScreen;
import app.presenter.PresenterContract.DisplayView;
import app.scheduling.ui.MatrixFragment;
import com.soltavik.common.utils.ToastUtils;
import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import java.io.IOException;
import java.nio.LongBuffer;

public class MatrixPresenter extends DisplayPresenter implements MatrixContract.Controller {
    protected Iterable children;
    protected VerifyError error;
    public LongBuffer buffer;
    protected IOException exception;

    public MatrixPresenter(ScienceCalculatorActivity mainActivity,
                           MatrixContract.View2 display, DisplayView activity) {
        super(mainActivity, display, activity);
        // Only a MatrixDisplayFragment supplies a key listener here; other View2 implementations
        // get no input listener from this constructor.
        if (display instanceof MatrixDisplayFragment) {
            MatrixFragment listener = ((MatrixDisplayFragment) display).createKeyListener();
            listener.attach(display, this);
            activity.setInputListener(listener);
        }
    }

    @Override
    public MainScreen getView() {
        return getCallbacks();
    }

    @Override
    public void showError(Exception exception) {
        // While editing, the error message is also shown as a long toast. The error is then passed
        // to the base handling in either mode.
        if (getCallbacks().isEditing()) {
            String error = getErrorMessage(exception);
            ToastUtils.show(getActivity(), error, Toast.LENGTH_LONG);
        }
        super.showError(exception);

    }

    @Override
    public MatrixContract.View2 getCallbacks() {
        return (MatrixContract.View2) super.getView();
    }
}
