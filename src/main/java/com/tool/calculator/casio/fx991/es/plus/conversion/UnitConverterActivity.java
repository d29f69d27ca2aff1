package com.tool.calculator.casio.fx991.es.plus.conversion;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import app.model.ExpressionList;

/**
 * The unit converter of one category. Written as the smallest activity its callers need; its own
 * work (issue 18) fills it.
 */
public class UnitConverterActivity extends AppCompatActivity {
    public static final String EXTRA_CATEGORY = "EXTRA_CATEGORY";
    public static final String EXTRA_SOURCE_UNIT = "EXTRA_SOURCE_UNIT";
    public static final String EXTRA_TARGET_UNIT = "EXTRA_TARGET_UNIT";

    /** The value to convert, handed over from a history entry. */
    public static ExpressionList value;

    /** Opens the converter as a history entry left it. */
    public static void openFromHistory(Activity activity, String category, ExpressionList sourceValue,
                                       String sourceUnit, String targetUnit) {
        value = sourceValue;
        Intent intent = new Intent(activity, UnitConverterActivity.class)
                .putExtra(EXTRA_CATEGORY, category)
                .putExtra(EXTRA_SOURCE_UNIT, sourceUnit)
                .putExtra(EXTRA_TARGET_UNIT, targetUnit);
        activity.startActivity(intent);
    }
}
