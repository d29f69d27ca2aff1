/*
 * Base for bottom sheet dialog fragments that inflate the layout from getLayoutId with
 * ThemeHelper's inflater instead of the one passed in. It also carries four fields and three
 * methods that return null.
 */
package app.dialog.base;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core2.ThemeHelper;

import java.math.MathContext;
import java.nio.Buffer;
import java.nio.LongBuffer;

public abstract class BaseBottomSheet extends BottomSheetDialogFragment {
    public MathContext mathContext;
    protected Buffer buffer;
    public ExceptionInInitializerError fallbackError;
    public InternalError reserveError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater = ThemeHelper.createCurrentInflater(getContext());
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * The layout is inflated without attaching to container, leaving attachment to the fragment
     * framework.
     */
    protected abstract int getLayoutId();

    protected LongBuffer createLongStub() {
        return null;
    }

    public Class createClassStub() {
        return null;
    }

    public SecurityException createSecurityStub() {
        return null;
    }
}
