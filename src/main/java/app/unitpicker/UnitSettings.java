package app.unitpicker;

import android.content.Context;

import app.converter.util.PrefUtils;
import app.unit.ConversionUnit;

/**
 * Which units are shown: each unit has a boolean preference, true (shown) unless set otherwise.
 */
public class UnitSettings {

    public static String unitKey(String categoryCode, String unitCode) {
        return "pref_unit_" + categoryCode + "_" + unitCode;
    }

    public static String unitKey(ConversionUnit unit) {
        return unitKey(unit.getCategory().getCode(), unit.getCode());
    }

    public static void disableUnit(Context context, String categoryCode, String unitCode) {
        PrefUtils.putBoolean(context, unitKey(categoryCode, unitCode), false);
    }
}
