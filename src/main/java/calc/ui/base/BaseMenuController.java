/*
 * Shows the base-N popup menu and routes its choices into the calculator model. The constructor
 * stores the model and host, and each showMenu call builds a new popup and a new
 * BaseMenuItemListener bound to that model.
 */
package calc.ui.base;

import android.support.v7.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.presenter.PresenterContract;
import app.engine.CalculatorModel;

import java.io.FilterOutputStream;
import java.io.ObjectStreamException;

public class BaseMenuController {
    private final CalculatorModel state;
    private final PresenterContract.CalculatorHost host;

    private FilterOutputStream createStream() {
        return null;
    }

    private Float computeScale() {
        return null;
    }

    protected NegativeArraySizeException getError() {
        return null;
    }

    public BaseMenuController(CalculatorModel state, PresenterContract.CalculatorHost host) {
        this.state = state;
        this.host = host;
    }

    public void showMenu(View anchor) {
        // Themed context so the popup uses the small menu style
        ContextThemeWrapper ctx = new ContextThemeWrapper(host.getActivity(), R.style.SmallPopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(ctx, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.menu_base, popupMenu.getMenu());
        // The listener receives the model, not the host, so menu choices edit the expression
        // directly.
        popupMenu.setOnMenuItemClickListener(new BaseMenuItemListener(state));
        popupMenu.show();
    }

    public ObjectStreamException getFailure() {
        return null;
    }
}
