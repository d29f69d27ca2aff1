/*
 * Base for the dialog fragments ExitAdDialog and FunctionsDialog. It inflates the layout through
 * ThemeHelper, shows the dialog under its class's simple name and gives the window a transparent
 * background. Unlike BaseAppCompatDialog, it leaves the window size alone in onStart. A subclass
 * can call setWrapContentSize to shrink the window to its content.
 */
package app.dialog.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.core2.ThemeHelper;

import java.io.CharConversionException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BaseWrapDialog extends AppCompatDialogFragment implements DialogCallbacks {
    public String tag;
    public RoundingMode roundingMode;
    public InterruptedException interruptStub;

    private SecurityException createSecurityStub() {
        return null;
    }

    private CharConversionException createCharStub() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater = ThemeHelper.createCurrentInflater(getContext());
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void showWithTag(FragmentActivity fragmentManager, View view) {
        // The tag is the class's simple name, such as "ExitAdDialog", so findFragmentByTag with
        // that name finds the shown instance.
        show(fragmentManager.getSupportFragmentManager(), this.getClass().getSimpleName());
    }

    @Override
    public abstract int getLayoutId();

    /**
     * -2 is WRAP_CONTENT for width and height. This needs the dialog to exist, so it can be called
     * from onStart or later.
     */
    protected void setWrapContentSize() {
        Window window = this.getDialog().getWindow();
        if (window != null) {
            window.setLayout(-2, -2);
        }

    }

    protected BigDecimal createDecimalStub() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        if (window != null) {
            // Transparent, so the layout's own drawing sets the dialog's look.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
