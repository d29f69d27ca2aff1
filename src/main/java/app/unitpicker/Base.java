/*
 * Holds the chosen source and target units of one category, both as codes and as unit objects. The
 * codes set before the view exists are looked up when it is created, the spinners are set to those
 * units, and both choices are reported at once. After that a spinner choice is reported only when
 * it changes the held unit.
 */
package app.unitpicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.model.ExpressionList;
import app.unit.Category;
import app.unit.ConversionUnit;
import app.unit.Side;
import app.unitconverter.display.UnitSelectionListener;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.List;

/**
 * The unit picker of one category: a source and a target spinner. Each choice goes to the
 * activity when it is a {@link UnitSelectionListener}.
 */
public class Base extends UnitPickerFragment {

    private String sourceUnitCode;
    private String targetUnitCode;
    private ExpressionList expressions;
    private ConversionUnit sourceUnit;
    private ConversionUnit targetUnit;

    public void setSourceUnitCode(String sourceUnitCode) {
        this.sourceUnitCode = sourceUnitCode;
    }

    public void setTargetUnitCode(String targetUnitCode) {
        this.targetUnitCode = targetUnitCode;
    }

    public void setExpressions(ExpressionList expressions) {
        this.expressions = expressions;
    }

    public ExpressionList getExpressions() {
        return expressions;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unit_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Category category = getCategory();
        List<ConversionUnit> units = category.getUnits();
        // A code that matches no unit, null included, falls back to the category's first unit.
        sourceUnit = findUnit(units, sourceUnitCode, 0);
        // The target falls back to the second unit, or to the first when the category has only one
        // unit: with 5 units min(1, 4) is 1, and with 1 unit min(1, 0) is 0.
        targetUnit = findUnit(units, targetUnitCode, Math.min(1, units.size() - 1));
        sourceSpinner = setupSpinner(R.id.spinner_source, category, Side.SOURCE, sourceUnit);
        targetSpinner = setupSpinner(R.id.spinner_target, category, Side.TARGET, targetUnit);
        // Both units are reported here so the activity knows them before any spinner event
        // arrives.
        onSourceSelected(sourceUnit);
        onTargetSelected(targetUnit);
    }

    /**
     * Compares codes with equals on the unit's code, so a null code never matches and the first
     * unit with that code wins.
     */
    private ConversionUnit findUnit(List<ConversionUnit> units, String code, int fallback) {
        for (ConversionUnit unit : units) {
            if (unit.getCode().equals(code)) return unit;
        }
        return units.get(fallback);
    }

    private Spinner setupSpinner(int id, Category category, final Side side, ConversionUnit selected) {
        Spinner spinner = findView(id);
        spinner.setAdapter(new UnitSpinnerAdapter(getContext(), category, this, side));
        // The selection is set before the listener is attached, and false turns off the animation.
        spinner.setSelection(category.getUnits().indexOf(selected), false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is looked up in the category's unit list, the same list whose index
                // set the selection above.
                ConversionUnit unit = getCategory().getUnits().get(position);
                if (side == Side.SOURCE) {
                    // Compares by identity with the held unit, so a report of the unit already
                    // chosen sends nothing to the activity again.
                    if (unit != sourceUnit) onSourceSelected(unit);
                } else if (unit != targetUnit) {
                    onTargetSelected(unit);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return spinner;
    }

    @Override
    public ConversionUnit getSourceUnit() {
        return sourceUnit;
    }

    @Override
    public ConversionUnit getTargetUnit() {
        return targetUnit;
    }

    @Override
    public void onSourceSelected(ConversionUnit unit) {
        // The unit and its code are updated together, so the code stays in step with the spinner.
        sourceUnit = unit;
        sourceUnitCode = unit.getCode();
        // When there is no activity, or it does not implement the listener, the choice is only
        // stored here.
        if (getActivity() instanceof UnitSelectionListener) {
            ((UnitSelectionListener) getActivity()).setSource(unit);
        }
    }

    @Override
    public void onTargetSelected(ConversionUnit unit) {
        targetUnit = unit;
        targetUnitCode = unit.getCode();
        if (getActivity() instanceof UnitSelectionListener) {
            ((UnitSelectionListener) getActivity()).setTarget(unit);
        }
    }
}
