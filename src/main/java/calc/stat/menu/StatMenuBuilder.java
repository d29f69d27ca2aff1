/*
 * Builds the statistics popup menu from the screen's current mode and editing state, and shows it
 * anchored to a view. Each show call builds a fresh menu, so the items match the mode and editing
 * state at that moment. Items carry only titles, no ids. StatMenuClickListener later identifies a
 * tap by comparing titles against the same resource strings and literals used here, so a title
 * changed on one side must also change on the other.
 */
package calc.stat.menu;

import android.support.v7.view.ContextThemeWrapper;
import android.text.Html;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.widget.PopupMenu;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.nio.InvalidMarkException;
import java.util.ArrayList;

import app.scheduling.MatrixContract.Controller;
import app.stats.regression.RegressionType;

class StatMenuBuilder {
    public Process process;
    private ClassCastException lastCastError;
    private StackOverflowError overflowError;
    /**
     * Source of the current mode and, through the listener, the target of every menu action.
     */
    private final StatView statView;
    /**
     * Supplies localized titles, the editing flag and the activity used as the popup's context.
     */
    private final Controller presenter;

    StatMenuBuilder(StatView statView, Controller controller) {
        this.statView = statView;
        this.presenter = controller;
    }

    private InvalidMarkException createMarkError() {
        return null;
    }

    /**
     * Adds items in a fixed order: the type submenu, the data item, the optional editor submenu
     * and the calculation items. Then, only outside editing, it adds the sum, variable,
     * distribution or regression, and min/max submenus.
     */
    private void buildMenu(Menu menu) {
        RegressionType mode = this.statView.getMode();
        boolean isSingle = mode.isSingleVariable();
        SubMenu addSubMenu = menu.addSubMenu(this.presenter.getString(R.string.stat_select_type, new Object[0]));
        // Lists every regression type with its HTML label rendered, which is the form the listener
        // compares against.
        for (RegressionType charSequence : RegressionType.values()) {
            addSubMenu.add(Html.fromHtml(charSequence.getLabel()));
        }
        String charSequence2;
        menu.add(this.presenter.getString(R.string.stat_data, new Object[0]));
        // Row editing commands appear only while the editor is open.
        if (this.presenter.getCallbacks().isEditing()) {
            SubMenu addSubMenu2 = menu.addSubMenu(R.string.editor_menu);
            for (String charSequence3 : new String[]{this.presenter.getString(R.string.stat_insert_a_row, new Object[0]), this.presenter.getString(R.string.stat_delete_a_row, new Object[0]), this.presenter.getString(R.string.stat_delete_all, new Object[0])}) {
                addSubMenu2.add(charSequence3);
            }
        }
        if (isSingle) {
            charSequence2 = this.presenter.getString(R.string.stat_1_variable_calc, new Object[0]);
        } else {
            menu.add(this.presenter.getString(R.string.stat_2_variable_calc, new Object[0]));
            menu.add(this.presenter.getString(R.string.stat_regression_calc, new Object[0]));
            // The graph title gets a " [Pro]" suffix; the listener matches it with startsWith on
            // the plain label, so the suffix does not break dispatch.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.presenter.getString(R.string.graph_regression, new Object[0]));
            stringBuilder.append(" [Pro]");
            charSequence2 = stringBuilder.toString();
        }
        menu.add(charSequence2);
        if (!this.presenter.getCallbacks().isEditing()) {
            String[] strArr;
            if (isSingle) {
                strArr = new String[]{"∑x²", "∑x", "∑x³", "∑x⁴"};
            } else {
                strArr = new String[]{"∑x²", "∑x", "∑y²", "∑y", "∑xy", "∑x³", "∑x²y", "∑x⁴"};
            }
            addSubMenu = menu.addSubMenu(R.string.sum_menu);
            for (String charSequence4 : strArr) {
                addSubMenu.add(charSequence4);
            }
            String[] strArr2;

            if (isSingle) {
                strArr2 = new String[]{"n (Number of items)", "Mean_x (Mean of x)", "σx (Population standard derivation)", "sx (Sample standard derivation)"};
            } else {
                strArr2 = new String[]{"n (Number of items)", "Mean_x (Mean of x)", "σx (Population standard derivation)", "sx (Sample standard derivation)", "Mean_y", "σy (Population standard derivation)", "sy (Sample standard derivation)"};
            }
            addSubMenu = menu.addSubMenu(R.string.variable_menu);
            for (String charSequence5 : strArr2) {
                addSubMenu.add(charSequence5);
            }
            if (isSingle) {
                String[] strArr3 = new String[]{"P", "Q", "R", "⇨t"};
                addSubMenu = menu.addSubMenu(R.string.distribution_menu);
                for (String charSequence6 : strArr3) {
                    addSubMenu.add(charSequence6);
                }
            } else {
                addSubMenu = menu.addSubMenu(R.string.regression_menu);
                ArrayList arrayList = new ArrayList<>();
                arrayList.add("A Coefficient");
                arrayList.add("B Coefficient");
                // Quadratic fits get a C coefficient and drop r, so both lists have five items: A,
                // B, C, x̂, ŷ versus A, B, x̂, ŷ, r.
                if (mode == RegressionType.QUADRATIC_REG) {
                    arrayList.add("C Coefficient");
                }
                arrayList.add("x̂");
                arrayList.add("ŷ");
                if (mode != RegressionType.QUADRATIC_REG) {
                    arrayList.add("r Correlation");
                }
                for (String item : (ArrayList<String>) arrayList) {
                    addSubMenu.add(item);
                }
            }

            // strArr is reused here for the min/max titles; single-variable mode adds the
            // quartiles and median, giving five items against four for paired data.
            if (isSingle) {
                strArr = new String[]{"min(x)", "max(x)", "Q1", "Median", "Q3"};
            } else {
                strArr = new String[]{"min(x)", "max(x)", "min(y)", "max(y)"};
            }
            addSubMenu = menu.addSubMenu(R.string.min_max_menu);
            for (String charSequence7 : strArr) {
                addSubMenu.add(charSequence7);
            }

        }
    }

    public void show(View view) {
        // The activity is wrapped with the small popup style so the menu takes that theme without
        // changing the activity's own.
        PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(this.presenter.getActivity(), R.style.SmallPopupMenuStyle), view);
        buildMenu(popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new StatMenuClickListener(this.statView, view));
        popupMenu.show();
    }
}
