/*
 * Subclass of ComputeDisplayFragment that keeps its storage keys and loading; it adds a tag, a
 * StringBuilder field and a createEmptyView returning null.
 */
package app.fragment.display;

import android.os.Bundle;

public class ComplexDisplayFragment extends ComputeDisplayFragment {
    public static final String TAG3 = "ComplexDisplayFragment";

    private StringBuilder builder;

    /**
     * Like newInstance, attaches empty arguments, so loading falls back to saved or stored state.
     */
    public static ComplexDisplayFragment bindButtons() {

        Bundle args = new Bundle();
        ComplexDisplayFragment fragment = new ComplexDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected NumberFormatException createEmptyView() {
        return null;
    }




}
