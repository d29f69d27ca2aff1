package app.display.fragment;

import app.fragment.display.ComplexDisplayFragment;
import app.presenter.DisplayPresenter;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

/**
 * The display of the COMPLEX mode: the complex fragment with its presenter.
 */
public class ComplexDisplayPlugin {

    public void attach(ScienceCalculatorActivity activity) {
        ComplexDisplayFragment fragment = (ComplexDisplayFragment) activity.findFragment(ComplexDisplayFragment.TAG3);
        if (fragment == null) {
            fragment = ComplexDisplayFragment.bindButtons();
        }
        activity.setPresenter(new DisplayPresenter(activity, fragment, activity.getKeyboard()));
        activity.showFragment(fragment, ComplexDisplayFragment.TAG3);
    }
}
