package app.display.fragment;

import app.fragment.display.ComplexDisplayFragment;
import app.presenter.DisplayPresenter;
import app.ui.listener.ComplexMenuFragment;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

/**
 * The display of the COMPLEX mode: the complex fragment with its presenter, and the complex input
 * that takes the keys.
 */
public class ComplexDisplayPlugin {

    public void attach(ScienceCalculatorActivity activity) {
        ComplexDisplayFragment fragment = (ComplexDisplayFragment) activity.findFragment(ComplexDisplayFragment.TAG3);
        if (fragment == null) {
            fragment = ComplexDisplayFragment.bindButtons();
        }
        DisplayPresenter presenter = new DisplayPresenter(activity, fragment, activity.getKeyboard());
        activity.setPresenter(presenter);
        // the keys go to the complex input, whose OPTN menu converts and takes parts of results
        ComplexMenuFragment input = new ComplexMenuFragment();
        input.attach(fragment, presenter);
        activity.getKeyboard().setInputListener(input);
        activity.showFragment(fragment, ComplexDisplayFragment.TAG3);
    }
}
