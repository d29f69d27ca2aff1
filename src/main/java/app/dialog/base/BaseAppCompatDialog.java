/*
 * Base for dialog fragments that inflate the layout from getLayoutId with ThemeHelper's inflater
 * and show under their class's simple name as tag. In onStart the window is sized to full width
 * and content height, and its background is cleared. Subclasses supply only the layout id and
 * their own view setup.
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

import java.io.FileReader;

public abstract class BaseAppCompatDialog extends AppCompatDialogFragment implements DialogCallbacks {
    public CharSequence titleText;
    public StackTraceElement stackStub;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater passed in is replaced by one ThemeHelper builds for this fragment's
        // context.
        inflater = ThemeHelper.createCurrentInflater(getContext());
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void showWithTag(FragmentActivity fragmentManager, View view) {
        show(fragmentManager.getSupportFragmentManager(), this.getClass().getSimpleName());
    }

    public FileReader createReaderStub() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        if (window != null) {
            setDialogSize();
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    protected void setDialogSize() {
        Window window = this.getDialog().getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Subclasses can override
            // setDialogSize to pick another size.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public abstract int getLayoutId();
}
