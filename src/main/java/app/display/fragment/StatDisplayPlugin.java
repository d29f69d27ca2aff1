/*
 * Sets up the statistics display. It reuses or makes the fragment, gives the activity a presenter
 * joining it to the keyboard, and sends key input to a statistics screen. That screen is started
 * only once the fragment has a view.
 */
package app.display.fragment;

import app.stats.StatDisplayPresenter;
import calc.stat.menu.StatDisplayFragment;
import calc.stat.menu.StatScreen;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

/**
 * The display of the STAT mode: the statistics display with its presenter, and the statistics
 * screen that takes the keys.
 */
public class StatDisplayPlugin {

    public void attach(ScienceCalculatorActivity activity) {
        StatDisplayFragment fragment = (StatDisplayFragment) activity.findFragment(StatDisplayFragment.TAG);
        if (fragment == null) {
            fragment = new StatDisplayFragment();
        }
        StatDisplayPresenter presenter = new StatDisplayPresenter(activity, fragment, activity.getKeyboard());
        activity.setPresenter(presenter);
        StatScreen screen = new StatScreen();
        screen.attach(fragment, presenter);
        activity.getKeyboard().setInputListener(screen);
        activity.showFragment(fragment, StatDisplayFragment.TAG);
        // Runs the show transaction at once so the fragment can have its view for the check below;
        // this is skipped once the manager's state is saved.
        if (!activity.getSupportFragmentManager().isStateSaved()) {
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        // If the transaction has not run, there is no view yet and the screen is not started here.
        if (fragment.getView() != null) {
            screen.start();
        }
    }
}
