/*
 * Shows the compute display. It reuses the fragment found under the tag, or makes a new one, and
 * gives the activity a presenter joining that fragment to the keyboard.
 */
package app.display.fragment;

import app.fragment.display.ComputeDisplayFragment;
import app.presenter.DisplayPresenter;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

/**
 * The display of the COMPUTE mode: the compute fragment with its presenter.
 */
public class ComputeDisplayPlugin {
    /**
     * The lookup and the show both use this tag, so a later attach finds the fragment shown here.
     */
    private static final String TAG = "ComputeDisplayFragment";

    public void attach(ScienceCalculatorActivity activity) {
        ComputeDisplayFragment fragment = (ComputeDisplayFragment) activity.findFragment(TAG);
        if (fragment == null) {
            fragment = ComputeDisplayFragment.newInstance();
        }
        activity.setPresenter(new DisplayPresenter(activity, fragment, activity.getKeyboard()));
        activity.showFragment(fragment, TAG);
    }
}
