/*
 * Display fragment for the unit converter. It can be created with a starting expression, which it
 * passes through its arguments as JSON text. It supplies its own layout and the input and result
 * class names. It ignores display options from the builder.
 */
package app.unitconverter.display;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.serial.MeasureWriter;
import app.model.ExpressionList;
import app.model.ValueMap;
import app.model.core.json.JsonBuilder;
import app.display.DisplayOptionsBuilder;
import app.fragment.display.ComputeDisplayFragment;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.FileReader;
import java.io.RandomAccessFile;

public class UnitConverterDisplayFragment extends ComputeDisplayFragment {
    public static final String TAG5 = "UnitConverterDisplayFra";

    public RandomAccessFile accessFile;
    protected IncompatibleClassChangeError changeError;

    public static UnitConverterDisplayFragment fromExpression(ExpressionList expr) {
        Bundle args = new Bundle();
        // A null expression gives a fragment with an empty argument bundle, so it starts without a
        // preset expression.
        if (expr != null) {
            try {
                ValueMap opt = new ValueMap();
                // MeasureWriter fills the value map with the expression's serialised form, and
                // JsonBuilder then renders that map as a string.
                new MeasureWriter().write(expr, opt);

                String json = new JsonBuilder(opt).toString();
                // The type entry tells readers of these arguments how the expression string stored
                // next to it is encoded.
                args.putString("EXTRA_EXPRESSION_TYPE", "JSON");
                args.putString("EXTRA_EXPRESSION_STRING", json);
            } catch (Exception e) {
                // A serialisation failure is only logged. The fragment is still created, but
                // neither expression entry is present in its arguments.
                e.printStackTrace();
            }
        }
        UnitConverterDisplayFragment fragment = new UnitConverterDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String updateOutputType() {
        return "UnitConverterDisplayFragmentInput.class";
    }

    @Override
    protected String updateAngleMode() {
        return "UnitConverterDisplayFragmentResult.class";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.avycaa_qitvwtpaljrjuuoigiwlhafnfnibpriezadqthsqzptgsc, container, false);
    }

    @Override
    public void setDisplayOptions(DisplayOptionsBuilder optionsBuilder) {
    }

    public InterruptedException getInterruption() {
        return null;
    }

    public StringBuilder getBuilder() {
        return null;
    }

    protected FileReader bindButtons() {
        return null;
    }

    protected Exception getException() {
        return null;
    }
}
