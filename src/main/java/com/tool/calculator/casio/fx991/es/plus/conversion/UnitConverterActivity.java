/*
 * Hosts the unit converter of one category, set up from intent extras: the category code, optional
 * source and target unit codes, and an optional value carried as JSON. onCreate turns the JSON
 * back into an expression and creates a presenter, a display fragment and a controller. It then
 * commits the display and a unit picker and wires the keypad keys to inputKey. Unit choices from
 * the picker reach the controller only once setup has finished, so the picker's current units are
 * pushed explicitly at the end of onCreate. Unit and validity queries are answered by the
 * presenter, which also acts as the key listener.
 */
package com.tool.calculator.casio.fx991.es.plus.conversion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.keyboard.KeyClickListener;
import app.model.ExpressionList;
import app.model.ValueMap;
import app.model.core.json.JsonBuilder;
import app.presenter.PresenterContract;
import app.presenter.keypad.input.KeyInputListener;
import app.serial.Deserializer;
import app.serial.MeasureWriter;
import app.unit.Category;
import app.unit.ConversionUnit;
import app.unitconverter.display.UnitConverterController;
import app.unitconverter.display.UnitConverterDisplayFragment;
import app.unitconverter.display.UnitConverterPresenter;
import app.unitconverter.display.UnitSelectionListener;
import app.unitlist.UnitManager;
import app.unitpicker.PickerFragmentFactory;
import app.unitpicker.PrefsKeys;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;

/**
 * The unit converter of one category: the unit picker, the display, and the keys that type the
 * value. "=" converts the value from the source to the target unit; the list key shows it in
 * every unit of the category.
 */
public class UnitConverterActivity extends AppCompatActivity
        implements UnitSelectionListener, PresenterContract.DisplayView {

    private UnitConverterPresenter presenter;
    private UnitConverterController controller;
    private UnitConverterDisplayFragment display;
    /**
     * Stays false until the keys are bound in onCreate; until then setSource and setTarget drop
     * the units the picker reports, for example while its fragment is committed.
     */
    private boolean ready;

    /**
     * A single listener serves every key; the clicked view's id is the key code given to inputKey.
     */
    private final View.OnClickListener keyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            inputKey(v.getId());
        }
    };

    /** Opens the converter on a category; units and value may be null. */
    public static void openFromHistory(Activity activity, String category, ExpressionList sourceValue,
                                       String sourceUnit, String targetUnit) {
        // Null unit codes are still put as extras, so getStringExtra returns null for them in
        // onCreate and the picker factory receives null.
        Intent intent = new Intent(activity, UnitConverterActivity.class)
                .putExtra(PrefsKeys.SELECTED_CATEGORY_CODE, category)
                .putExtra(PrefsKeys.SELECTED_SOURCE_UNIT_CODE, sourceUnit)
                .putExtra(PrefsKeys.EXTRA_TARGET_UNIT_CODE, targetUnit);
        // Without a value, EXTRA_INITIAL_VALUE is not put at all, and onCreate builds the display
        // from a null expression.
        if (sourceValue != null) {
            intent.putExtra(PrefsKeys.EXTRA_INITIAL_VALUE, toJson(sourceValue));
        }
        activity.startActivity(intent);
    }

    /**
     * Writes the value into a ValueMap with MeasureWriter and renders it as JSON text. onCreate
     * reverses this with JsonBuilder.toValueMap and Deserializer, so both sides must keep the same
     * form.
     */
    static String toJson(ExpressionList value) {
        ValueMap map = new ValueMap();
        new MeasureWriter().write(value, map);
        return new JsonBuilder(map).toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter);
        Intent intent = getIntent();
        String categoryCode = intent.getStringExtra(PrefsKeys.SELECTED_CATEGORY_CODE);
        // The code must name a category that UnitManager knows, because the lookup result is used
        // directly.
        Category category = UnitManager.getInstance(this).getUnitByCode(categoryCode);
        setTitle(category.getMaxLength());

        ExpressionList value = null;
        String json = intent.getStringExtra(PrefsKeys.EXTRA_INITIAL_VALUE);
        if (json != null) {
            value = new Deserializer().parse(new JsonBuilder(json).toValueMap());
        }

        presenter = new UnitConverterPresenter();
        display = UnitConverterDisplayFragment.fromExpression(value);
        controller = new UnitConverterController(this, display, this);
        PickerFragmentFactory factory = new PickerFragmentFactory(this);
        // commitNow runs the transaction at once, so the display and picker fragments exist before
        // the keys are bound and before the factory is asked for its current picker below.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_display, display)
                .replace(R.id.container_unit_picker, factory.createFragment(categoryCode,
                        intent.getStringExtra(PrefsKeys.SELECTED_SOURCE_UNIT_CODE),
                        intent.getStringExtra(PrefsKeys.EXTRA_TARGET_UNIT_CODE), value))
                .commitNow();
        bindKeys(findViewById(R.id.keypad));

        // From here on, picker callbacks reach the controller; the two calls below push the source
        // and target units the picker already holds, which were dropped while ready was false.
        ready = true;
        if (value != null) {
            presenter.setExpression(value);
        }
        controller.setSource(factory.getCurrent().getSourceUnit());
        controller.setTarget(factory.getCurrent().getTargetUnit());
    }

    /**
     * Walks nested groups depth-first; groups never get the listener themselves, only leaf views
     * that have an id, so containers in the keypad layout do not act as keys.
     */
    private void bindKeys(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindKeys(group.getChildAt(i));
            }
        } else if (view.getId() != View.NO_ID) {
            view.setOnClickListener(keyListener);
        }
    }

    public UnitConverterPresenter getPresenter() {
        return presenter;
    }

    // UnitSelectionListener: the picker's choices go to the presenter once the screen is set up

    @Override
    public void setSource(ConversionUnit unit) {
        if (ready) controller.setSource(unit);
    }

    @Override
    public void setTarget(ConversionUnit unit) {
        if (ready) controller.setTarget(unit);
    }

    @Override
    public ConversionUnit getSource() {
        return presenter.getSource();
    }

    @Override
    public ConversionUnit getTarget() {
        return presenter.getTarget();
    }

    @Override
    public boolean isValid() {
        return presenter.isValid();
    }

    // PresenterContract.DisplayView: the keys of this screen

    @Override
    public void inputKey(int keycode) {
        if (keycode == R.id.btn_conversion_list) {
            presenter.isValid();
        } else {
            // Key codes are view ids, so the view is looked up again from the id and passed along
            // with it.
            presenter.onKeyClick(findViewById(keycode), keycode);
        }
    }

    @Override
    public void setExpressions(ExpressionList expressionList) {
        presenter.setExpression(expressionList);
    }

    @Override
    public void setButtonMode(ButtonMode mode) {
    }

    @Override
    public void setButtonView(MultiButtonView buttonView) {
    }

    @Override
    public void setHost(PresenterContract.CalculatorHost host) {
        // The host must be a UnitConverterController, or the cast throws ClassCastException; the
        // presenter is then attached to this screen's display fragment.
        presenter.attach(display, (UnitConverterController) host);
    }

    @Override
    public KeyClickListener getInputListener() {
        return presenter;
    }

    @Override
    public void setInputListener(KeyClickListener listener) {
    }

    @Override
    public void addButtonView(MultiButtonView view, boolean b) {
    }

    @Override
    public void clearDisplay() {
    }

    @Override
    public void setClickListener(KeyInputListener listener) {
    }

    @Override
    public boolean isEditing() {
        return presenter.getLastResult() == null;
    }

    @Override
    public KeyClickListener getCurrentExpression() {
        return presenter;
    }

    @Override
    public void setFontSize(float value) {
    }

    @Override
    public void setKeyClickListener(KeyClickListener listener) {
    }
}
