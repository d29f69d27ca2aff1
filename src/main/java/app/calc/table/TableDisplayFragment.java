package app.calc.table;

import app.fragment.display.ComputeDisplayFragment;

/**
 * The display of the TABLE mode. Written as the smallest piece the main screen needs; the table
 * work (issue 8) fills it.
 */
public class TableDisplayFragment extends ComputeDisplayFragment {

    public static TableDisplayFragment newInstance() {
        return new TableDisplayFragment();
    }
}
