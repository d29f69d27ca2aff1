package app.ui.listener;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.tool.calculator.casio.fx991.es.plus.R;

import calc.mode.BuiltinMode;
import calc.mode.CalcMode;
import app.screen.CalculatorHost;
import app.screen.MainScreen;
import math.config.EvaluateConfig;

public class ComplexMenuFragment extends BaseMenuFragment<MainScreen, CalculatorHost> {

    @Override
    public boolean isMenuEnabled() {
        return super.isMenuEnabledByDefault();
    }

    public StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    protected void onInflateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_complex, menu);
        super.onInflateMenu(inflater, menu);
    }

    @Override
    protected CalcMode getCalcMode() {
        return BuiltinMode.COMPLEX;
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuItemClickListener(View anchor) {
        return new ButtonMenuListener(this, anchor);
    }


    /**
     * Returns the evaluate configuration with complex mode enabled.
     *
     * @return an evaluate configuration
     */
    @Override
    public EvaluateConfig getEvaluateConfig() {
        EvaluateConfig config = super.getEvaluateConfig();
        config.setComplexMode(true);
        return config;
    }

}
