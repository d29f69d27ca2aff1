/*
 * Builds a one-column list of text rows from the bundled chemistry.json asset and shows that list
 * as the whole screen. The intent's "type" extra picks the data: "atomic" gives one row per
 * element, and any other value, or no extra at all, gives one row per equation.
 */
package com.tool.calculator.casio.fx991.es.plus.chemistry;

import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import chemistry.data.AtomicElement;
import chemistry.data.ChemicalEquation;
import chemistry.data.DataLoader;

import com.tool.calculator.casio.fx991.es.plus.BaseActivity;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * The chemistry screen, opened from the main menu: the elements with their data (extra "type" =
 * "atomic") or the chemical equations ("equations"), read by DataLoader from the assets' data file.
 */
public class ChemistryActivity extends BaseActivity {
    private static final String DATA_FILE = "chemistry.json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling equals on the literal means a missing extra gives false instead of throwing, so
        // the equations list is the default.
        boolean atomic = "atomic".equals(getIntent().getStringExtra("type"));
        setTitle(atomic ? R.string.chemistry_atomic : R.string.chemistry_equations);
        ArrayList<String> rows = new ArrayList<>();
        try (InputStream in = getAssets().open(DATA_FILE)) {
            if (atomic) {
                for (AtomicElement element : DataLoader.parseElements(in)) {
                    // Each row joins formula, English name, element id and mass, separated by two
                    // spaces, using each value's own string form.
                    rows.add(element.getFormula() + "  " + element.getEnName() + "  "
                            + element.getElementId() + "  " + element.getMass());
                }
            } else {
                for (ChemicalEquation equation : DataLoader.parseEquations(in)) {
                    rows.add(equation.getEquationText());
                }
            }
        } catch (Exception e) {
            // A failure to open or parse the asset is only logged, and the screen still opens with
            // whatever rows were added before it, possibly none.
            Log.e("ChemistryActivity", "cannot read " + DATA_FILE, e);
        }
        ListView list = new ListView(this);
        // The adapter takes the rows as filled above, and simple_list_item_1 shows each string in
        // a single text view.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(list);
    }
}
