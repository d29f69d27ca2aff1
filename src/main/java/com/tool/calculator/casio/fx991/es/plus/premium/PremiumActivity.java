/*
 * Shows the premium-upgrade screen. onCreate sets the theme and layout, fills a LinearLayout with
 * one row per entry from buildFeatureList, and wires the upgrade button to startUpgrade. Rows come
 * from an ItemAdapter that is driven by hand instead of being attached to a RecyclerView, and rows
 * carrying an Intent open that screen through onItemClick. Remote config from AdsConfigFactory
 * picks the ad-removal wording and decides whether a sale badge appears. Once the upgrade state
 * turns pro, the activity sets result code 31201, which ProgrammingActivity answers by recreating
 * itself.
 */
package com.tool.calculator.casio.fx991.es.plus.premium;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.remote.AdsConfig;
import app.ads.remote.AdsConfigFactory;
import app.engine.eval.SymbolicEvaluator;
import app.settings.FeatureFlags;
import app.ui.adapter.ItemAdapter;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.font.FontActivity;
import com.tool.calculator.casio.fx991.es.plus.graph.GraphActivity;
import com.tool.calculator.casio.fx991.es.plus.programming.EditorThemeActivity;
import com.tool.calculator.casio.fx991.es.plus.programming.ProgrammingActivity;
import com.tool.calculator.casio.fx991.es.plus.theme.ThemeActivity;
import com.tool.calculator.casio.fx991.es.plus.BaseActivity;

import java.util.ArrayList;

public class PremiumActivity extends BaseActivity implements ItemAdapter.ItemClickListener {

    /**
     * Returns true when the package name contains any of three substrings; onCreate uses it only
     * to show or hide the restore message.
     */
    private boolean isLegacyPackage() {
        return getPackageName().contains("ncalcv2") ||
                getPackageName().contains("tavern") ||
                getPackageName().contains("fx580.v2");
    }

    private void addFeatureViews() {
        // The view with this id is cast to LinearLayout, so a view of any other type throws
        // ClassCastException here.
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.recycler_view);
        ItemAdapter itemAdapter = new ItemAdapter(this, buildFeatureList());
        // Item views are created by the adapter but added straight into the layout
        for (int i = 0; i < itemAdapter.getItemCount(); i++) {
            // Calling onCreateViewHolder and then onBindViewHolder by hand does the work a
            // RecyclerView would do, except that all rows of the fixed 21-entry list are inflated
            // at once.
            RecyclerView.ViewHolder viewHolder = itemAdapter.onCreateViewHolder(mainLayout,
                    itemAdapter.getItemViewType(i));
            mainLayout.addView(viewHolder.itemView);
            // The listener is set before each bind, so this activity is in place as the adapter's
            // ItemClickListener by the time a row is bound.
            itemAdapter.setListener(PremiumActivity.this);
            itemAdapter.onBindViewHolder(viewHolder, i);
        }
    }

    /**
     * Builds 21 entries in display order. An Item takes a title, description, Intent (null when
     * there is no screen to open) and image asset name. A title-only Item has just the title. A
     * CalculationItem takes a title, an evaluator and a sample expression.
     */
    private ArrayList<ItemAdapter.Item> buildFeatureList() {
        ArrayList<ItemAdapter.Item> items = new ArrayList<>();

        // getInstance may return null, so each use below is null-guarded.
        AdsConfig config = AdsConfigFactory.getInstance();
        // Picks the ad wording. With no camera, or with a camera and the remote flag on, the text
        // is the short one. With a camera and either the flag off or no config, the text names the
        // reward-ad exception.
        if (FeatureFlags.isCameraAvailable(this)) {
            if (config != null && config.isEnabled("casio_photo_math_inf_scan")) {
                items.add(new ItemAdapter.Item(
                        getString(R.string.pro_feature_remove_ads),
                        "Remove ads.", null, "ads.png"));
            } else {
                items.add(new ItemAdapter.Item(
                        getString(R.string.pro_feature_remove_ads),
                        "Remove ads. EXCEPT reward ads in Photo Math screen", null, "ads.png"));
            }
        } else {
            items.add(new ItemAdapter.Item(
                    getString(R.string.pro_feature_remove_ads),
                    "Remove ads.",
                    null, "ads.png"
            ));
        }


        items.add(new ItemAdapter.Item(
                getString(R.string.pro_feature_all_themes),
                "Unlocked all themes, make your calculator look more elegant (30+).",
                new Intent(this, ThemeActivity.class),
                "theme.png"
        ));
        items.add(new ItemAdapter.Item(
                getString(R.string.pro_feature_all_fonts),
                "Unlock all fonts (100+).",
                new Intent(this, FontActivity.class),
                "font.png"
        ));
        items.add(new ItemAdapter.Item(
                getString(R.string.pro_feature_change_sound),
                "20+ sounds effect",
                null,
                "sound.png"
        ));
        items.add(new ItemAdapter.Item(
                getString(R.string.pro_feature_extended_keyboard),
                "The secondary keyboard supports more variables, functions (over 300 advanced math functions) and operators, include algebra, matrix, vector, linear algebra and boolean.",
                null,
                "android_extended_keyboard.png"
        ));
        items.add(new ItemAdapter.Item(
                getString(R.string.programmable),
                "Are you here about Mathematica language? The calculator supports program with syntax same as Mathematica.",
                new Intent(this, ProgrammingActivity.class),
                "programming.png"
        ));
        items.add(new ItemAdapter.Item(
                getString(R.string.editor_theme),
                "Over 100+ themes for editor make it more beautiful.",
                new Intent(this, EditorThemeActivity.class),
                "editor_theme.png"
        ));
        items.add(new ItemAdapter.Item(
                getString(R.string.graph),
                getString(R.string.pro_feature_basic_graphing),
                new Intent(this, GraphActivity.class),
                "graph.png"
        ));
        items.add(new ItemAdapter.Item(
                getString(R.string.pref_title_multi_lines_display),
                getString(R.string.pref_desc_multi_lines_display),
                null,
                "multi_line_display.png"
        ));
        // Each CalculationItem pairs its sample expression with the evaluator instance chosen for
        // that row, and the evaluator classes differ between rows.
        items.add(new ItemAdapter.CalculationItem(
                getString(R.string.pro_feature_derivative),
                new SymbolicEvaluator.PlainEvaluator(),
                "Derivative((x^2+3)/(3*x+2),x)"
        ));
        // Title-only entries carry no description, Intent or image.
        items.add(new ItemAdapter.Item(getString(R.string.pro_feature_integrate)));
        items.add(new ItemAdapter.CalculationItem(
                getString(R.string.pro_feature_simplify_expr),
                new SymbolicEvaluator.DegreeEvaluator(),
                "(x-1)(x+1)(x^2+1)+1"
        ));
        items.add(new ItemAdapter.CalculationItem(
                getString(R.string.pro_feature_expand_expr),
                new SymbolicEvaluator.AngleEvaluator(),
                "(x+y)(x+2y)(3x+4y+5)"
        ));
        items.add(new ItemAdapter.CalculationItem(
                getString(R.string.pro_feature_factor_expr),
                new SymbolicEvaluator.MatrixEvaluator(),
                "(-3)*x^3+10*x^2-11*x+4"
        ));
        items.add(new ItemAdapter.CalculationItem(
                getString(R.string.pro_feature_vector),
                new SymbolicEvaluator.DegreeEvaluator(),
                "{1,2,3}+{2,3,4}"
        ));
        items.add(new ItemAdapter.CalculationItem(
                getString(R.string.pro_feature_matrix),
                new SymbolicEvaluator.DegreeEvaluator(),
                "HilbertMatrix(3)"
        ));
        items.add(new ItemAdapter.CalculationItem(
                getString(R.string.pro_feature_logic),
                new SymbolicEvaluator.DegreeEvaluator(),
                "PrimeQ(22)"
        ));
        items.add(new ItemAdapter.Item(
                getString(R.string.pro_feature_more_variable)));
        items.add(new ItemAdapter.Item(
                getString(R.string.pro_feature_unlimited_history),
                null,
                null,
                "unlimited_history.png"));
        items.add(new ItemAdapter.Item(
                getString(R.string.pro_feature_export_to_latex)));
        items.add(new ItemAdapter.Item(
                getString(R.string.pro_feature_tex_rendering)
        ));
        return items;
    }

    /**
     * Starts the row's Intent; if no activity can handle it, the exception is printed and the
     * screen stays open.
     */
    @Override
    public void onItemClick(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgradeStateChanged(boolean proVersion) {
        super.onUpgradeStateChanged(proVersion);
        if (proVersion) {
            // 31201 is the result code that ProgrammingActivity.onActivityResult checks. It is set
            // only when the state turns pro; otherwise the result is left as it was.
            setResult(31201);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView, so the inflated views pick it up; moving it
        // after that call would leave them unthemed.
        setTheme(R.style.ThemeTurquoiseWithWhite);
        applyDefaultBackground();
        setContentView(R.layout.activity_premium);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.title_premium_features);
        // addFeatureViews must run after setContentView, because it looks up the list container in
        // that layout.
        addFeatureViews();
        findViewById(R.id.btn_upgrade)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startUpgrade();
                    }
                });
        AdsConfig configFactory = AdsConfigFactory.getInstance();
        if (configFactory != null) {
            // A non-empty value is shown with a percent sign, so "30" is shown as "30%". A null or
            // empty value, or no config at all, leaves the badge as the layout defines it.
            String sale = configFactory.getConfigString("casio_sale_off");
            if (sale != null && !sale.isEmpty()) {
                // Exceptions while finding or casting the badge views are printed and ignored, so
                // the screen still opens.
                try {
                    findViewById(R.id.img_sale).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txt_sale)).setText(sale + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The restore message is visible only for the package names matched by isLegacyPackage;
        // otherwise it is GONE and takes no space.
        findViewById(R.id.txt_restore_message).setVisibility(isLegacyPackage()
                ? View.VISIBLE : View.GONE);
    }
}
