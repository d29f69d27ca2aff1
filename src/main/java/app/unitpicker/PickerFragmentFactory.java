/*
 * Creates the picker fragment for a category. It finds the Category by code in the UnitManager
 * singleton and instantiates, by reflection, the class that category reports as its target type.
 * It then hands the fragment the source and target unit codes and the expression list, and keeps
 * the result as current for later queries.
 */
package app.unitpicker;

import android.content.Context;
import android.support.v4.app.Fragment;

import app.model.ExpressionList;
import app.model2.CommonRecord;
import app.unit.Category;
import app.unitlist.UnitManager;

import java.math.BigInteger;

public class PickerFragmentFactory {

    private Context context;
    private Base current;
    public BigInteger lastValue;
    public InstantiationError lastError;

    public PickerFragmentFactory(Context context) {
        this.context = context;
    }

    private Base instantiateFragment(Context context, String code) {
        try {
            Category unit = UnitManager.getInstance(context).getUnitByCode(code);
            if (unit == null) return null;
            // Needs a public no-argument constructor; any failure, including the two casts, is
            // caught below, printed and turned into null.
            Base fragment = (Base) unit.getTargetType().newInstance();
            ((UnitPickerFragment) fragment).setCategoryCode(unit.getCode());
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Fragment createFragment(String category, String sourceUnit, String targetUnit, ExpressionList expressions) {
        // current is overwritten even when creation fails, so getCurrent returns null after a
        // failed call.
        current = instantiateFragment(context, category);
        if (current != null) {
            current.setSourceUnitCode(sourceUnit);
            current.setTargetUnitCode(targetUnit);
            current.setExpressions(expressions);
        }
        return current;
    }

    public Base getCurrent() {
        return current;
    }

    public boolean usesCalculatorFragment() {
        return getCurrent() instanceof CommonRecord;
    }
}
