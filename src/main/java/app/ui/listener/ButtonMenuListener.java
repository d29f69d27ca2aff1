/*
 * Routes the six entries of a popup menu, by item id, to the matching numbered button callbacks on
 * the host key listener. An exception thrown by a callback goes to the host's error handler
 * instead of leaving the click handler.
 */
package app.ui.listener;

import android.view.MenuItem;
import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.OutputStream;

import app.keyboard.KeyClickListener;

public class ButtonMenuListener extends PopupMenuClickListener {
    protected Character lastKey;
    public AssertionError assertionError;

    public ButtonMenuListener(KeyClickListener host, View anchor) {
        super(host, anchor);
    }

    private OutputStream getOutputStream() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.btn_one:
                    host.onButtonOneClick();
                    break;
                case R.id.btn_two:
                    host.onButtonTwoClick();
                    break;
                case R.id.btn_three:
                    host.onButtonThreeClick();
                    break;
                case R.id.btn_four:
                    host.onButtonFourClick();
                    break;
                case R.id.btn_five:
                    host.onButtonFiveClick();
                    break;
                case R.id.btn_six:
                    host.onButtonSixClick();
                    break;
            }
        } catch (Exception e) {
            // The caught exception is handed on here, so the click still falls through to the
            // superclass below.
            host.getErrorHandler().handleError(e);
        }
        // Runs for every click, including unmatched ids and failed callbacks, so the superclass
        // result decides what this method returns.
        return super.onMenuItemClick(item);
    }
}
