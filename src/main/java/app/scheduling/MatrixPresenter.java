package app.scheduling;

import android.widget.Toast;

import app.presenter.DisplayPresenter;
import app.screen.MainScreen;
import app.screen.ScreenListener;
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
                           MatrixContract.View2 display, ScreenListener activity) {
        super(mainActivity, display, activity);
    }

    @Override
    public MainScreen getScreen() {
        return getCallbacks();
    }

    @Override
    public void onError(Exception exception) {
        if (getCallbacks().isEditing()) {
            String error = formatError(exception);
            ToastUtils.show(getContext(), error, Toast.LENGTH_LONG);
        }
        super.onError(exception);

    }

    @Override
    public MatrixContract.View2 getCallbacks() {
        return (MatrixContract.View2) super.getScreen();
    }
}
