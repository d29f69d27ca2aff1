/*
 * Shows one formula item in a fragment: the item travels in the fragment's arguments, and the view
 * built from it is wired to the hosting activity's favourites.
 */
package app.formula;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.model3.Formula;

import com.tool.calculator.casio.fx991.es.plus.formulas.ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX;

/**
 * Shows the formulas of one item of the formula screen.
 */
public class FormulaFragment extends Fragment {
    private static final String ARG_FORMULA = "formula";

    /**
     * Keeps the item in the arguments bundle as Serializable, so it is restored when the system
     * re-creates the fragment.
     */
    public static FormulaFragment newInstance(Formula item) {
        FormulaFragment fragment = new FormulaFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_FORMULA, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FormulaListView view = new FormulaListView(getContext());
        ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX activity = (ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX) getActivity();
        // Favourites must be set before setFormula, because checkboxes are only added while
        // favorites is non-null at the moment the rows are built.
        view.setFavorites(activity.getFavoritesManager(), activity);
        view.setFormula((Formula) getArguments().getSerializable(ARG_FORMULA));
        return view;
    }
}
