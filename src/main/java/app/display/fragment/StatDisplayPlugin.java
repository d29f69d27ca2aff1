package app.display.fragment;

import app.stats.StatDisplayPresenter;
import calc.stat.menu.StatScreen;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

/**
 * The display of the STAT mode: the statistics screen with its presenter.
 */
public class StatDisplayPlugin {
    private static final String TAG = "StatScreen";

    public void attach(ScienceCalculatorActivity activity) {
        StatScreen fragment = (StatScreen) activity.findFragment(TAG);
        if (fragment == null) {
            fragment = new StatScreen();
        }
        activity.setPresenter(new StatDisplayPresenter(activity, fragment, activity.getKeyboard()));
        activity.showFragment(fragment, TAG);
    }
}
