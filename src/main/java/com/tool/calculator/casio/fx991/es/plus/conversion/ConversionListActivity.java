/*
 * Opens a screen that shows one value in every unit of a category. start packs the category code,
 * the source unit code and the value as JSON into the intent. onCreate hands all of the intent's
 * extras to a UnitConverterFragment, which fills the screen.
 */
package com.tool.calculator.casio.fx991.es.plus.conversion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.model.ExpressionList;
import app.unit.Category;
import app.unit.ConversionUnit;
import app.unitconverter.display.UnitConverterFragment;
import app.unitpicker.PrefsKeys;

/**
 * A value in one unit converted to every other unit of its category.
 */
public class ConversionListActivity extends AppCompatActivity {

    /**
     * category and unit must be non-null, since their codes are read at once; the value is
     * serialised by UnitConverterActivity.toJson.
     */
    public static void start(Activity activity, ExpressionList value, Category category, ConversionUnit unit) {
        Intent intent = new Intent(activity, ConversionListActivity.class);
        intent.putExtra(PrefsKeys.SELECTED_CATEGORY_CODE, category.getCode());
        intent.putExtra(PrefsKeys.SELECTED_SOURCE_UNIT_CODE, unit.getCode());
        intent.putExtra(PrefsKeys.EXTRA_INITIAL_VALUE, UnitConverterActivity.toJson(value));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion_list);
        // On re-creation the fragment manager restores the fragment itself, so adding it only when
        // there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_conversion_list, UnitConverterFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
