package app.ui.listener;

import android.support.v7.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.DataOutputStream;
import java.io.FilterReader;
import java.io.SequenceInputStream;
import java.util.List;

import app.keyboard.KeyClickListener;
import app.presenter.PresenterContract.CalculatorHost;
import expr.operator.EngineeringOperator;
import expr.operator.OperatorFactory2;
import math.expr.token.Token;

public class FunctionPopup implements PopupMenu.OnMenuItemClickListener {

    protected ExceptionInInitializerError initError;
    private NullPointerException nullPointerError;
    private SequenceInputStream sequenceStream;
    private CalculatorHost calculator;
    private KeyClickListener listener;
    private List<EngineeringOperator> items;

    /**
     * Constructs a menu popup for the given ui and calculator.
     *
     * @param calculator the calculator associated with this menu popup
     * @param listener   the calculator listener
     */
    FunctionPopup(CalculatorHost calculator, KeyClickListener listener) {
        this.calculator = calculator;
        this.listener = listener;
        this.items = OperatorFactory2.siPrefixes;
    }

    private FilterReader getFilterReader() {
        return null;
    }

    public ArithmeticException getArithmeticException() {
        return null;
    }

    /**
     * Shows a popup for the given view.
     *
     * @param anchor the view that the popup should be anchored around
     */
    public void showPopup(View anchor) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(calculator.getActivity(), R.style.SmallPopupMenuStyle);
        PopupMenu popup = new PopupMenu(ctw, anchor);

        // Add one menu item per operator
        for (EngineeringOperator t : items) {
            popup.getMenu().add(t.getSymbol());
        }
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    public DataOutputStream getDataOutputStream() {
        return null;
    }

    public DataOutputStream openDataOutputStream() {
        return null;
    }

    /**
     * Handles menu item clicks.
     *
     * @param item - the clicked menu item
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean result = false;
        for (EngineeringOperator t : items) {
            if (t.getSymbol().equals(item.getTitle().toString())) {
                listener.insertTokens(new Token[]{t});
                result = true;
                break;
            }
        }
        return result;
    }
}
