/*
 * Abstract base for fragments that deal with a source and a target unit within one category. The
 * category code is set through setCategoryCode before use. The Category object is resolved lazily
 * from the UnitManager singleton in onViewCreated or getCategory. Both are written to the
 * instance-state bundle, so a recreated fragment restores them instead of looking them up again.
 * Subclasses supply the chosen units and react to selections.
 */
package app.unitpicker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Spinner;

import unitconverter.favorites.FavoritesStore;
import app.unit.Category;
import app.unit.ConversionUnit;
import app.unitlist.UnitManager;

import java.io.InvalidObjectException;
import java.math.BigInteger;
import java.math.MathContext;

abstract class UnitPickerFragment extends Fragment {
    private static final String categoryCodeKey = "KEY_CATEGORY_CODE";
    private static final String categoryKey = "KEY_CATEGORY";
    protected Category unit;
    protected String categoryCode;
    protected Spinner sourceSpinner;
    protected Spinner targetSpinner;
    private View rootView;
    protected FavoritesStore calculator;
    public ClassLoader classLoader;
    protected InvalidObjectException extraError;

    private BigInteger getBigIntegerValue() {
        return null;
    }

    protected MathContext getMathContext() {
        return null;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public abstract ConversionUnit getSourceUnit();

    public abstract ConversionUnit getTargetUnit();

    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            categoryCode = savedInstanceState.getString(categoryCodeKey);
            // The Category comes back through serialization; if it was null when saved it stays
            // null here, and the lookup in onViewCreated runs instead.
            unit = (Category) savedInstanceState.getSerializable(categoryKey);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        restoreState(savedInstanceState);

        // Uses the activity as the Context; with no category code set, the lookup returns null.
        if (unit == null) unit = UnitManager.getInstance(getActivity()).getUnitByCode(getCategoryCode());

    }

    public abstract void onSourceSelected(ConversionUnit unit);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calculator = FavoritesStore.getInstance(getContext());
    }

    public abstract void onTargetSelected(ConversionUnit unit);

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public Category getCategory() {
        if (unit == null)
            unit = UnitManager.getInstance(getContext() == null ? getActivity() : getContext()).getUnitByCode(getCategoryCode());
        return unit;
    }

    /**
     * Searches the view stored in onViewCreated, else the activity's layout, else returns null;
     * the result is cast to T without a check, so a wrong type fails at the caller.
     */
    public <T extends View> T findView(int viewId) {
        if (rootView != null) {
            return rootView.findViewById(viewId);
        } else if (getActivity() != null) {
            return getActivity().findViewById(viewId);
        }
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(categoryCodeKey, categoryCode);
        outState.putSerializable(categoryKey, unit);
    }

}
