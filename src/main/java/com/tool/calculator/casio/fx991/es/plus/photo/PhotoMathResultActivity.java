/*
 * Shows an expression passed in by a caller, runs it through a background calculation and lists
 * each result, and lets the user send the expression back for editing. start serializes the
 * ExpressionList into a JSON string extra, and onCreate parses it back, builds the views and calls
 * recalculate. recalculate shows the input and starts a CalculationTask, whose ResultCallbacks
 * (showProgress, onResult, hideProgress) fill the adapter. Tapping the angle or output-type label
 * flips a NumberFormatter setting and recalculates the same expression. Choosing an expression,
 * from the list or with the edit button, returns it to the caller as a string extra and finishes.
 */
package com.tool.calculator.casio.fx991.es.plus.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.AdxAdsManager;
import app.camera.CalculationTask;
import app.camera.ExpressionAdapter;
import app.math.result.CalculationResult;
import app.camera.calc.ResultCallbacks;
import app.formula.convert.FormulaConverter;
import math.config.AngleUnit;
import math.config.CalculateType;
import app.model.ExpressionList;
import app.model.ValueMap;
import app.model.core.json.ApiException;
import app.model.core.json.JsonBuilder;
import app.serial.Deserializer;
import app.serial.MeasureWriter;
import app.settings.NumberFormatter;

import com.soltavik.annotation.Nullable;
import com.soltavik.common.utils.DeviceUtils;
import com.soltavik.common.utils.AppLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tool.calculator.casio.fx991.es.plus.BaseActivity;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.GestureDisplayView;

import java.util.HashMap;

/**
 * Activity for choose expression to calculate
 */
public class PhotoMathResultActivity extends BaseActivity implements ResultCallbacks, ExpressionAdapter.Listener {
    private ProgressBar progressBar;
    /**
     * Hidden in initViews and made visible once showInput runs; it holds the input display and the
     * edit button.
     */
    private ViewGroup scanResultContainer;
    private TextView angleModeView;
    private TextView outputTypeView;
    /**
     * Cleared before each calculation and appended to by onResult; this activity is its listener.
     */
    private ExpressionAdapter adapter;

    /**
     * The calculation started most recently, if any; calculate and onDestroy cancel it.
     */
    private CalculationTask calculationTask;
    /**
     * Shared formatter settings, set in onCreate before initViews and the label updates that read
     * them.
     */
    private NumberFormatter settings;
    /**
     * Acts as a once-only flag: key 1 records that the banner was added for this activity
     * instance, so later results do not add another.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Boolean> bannerShown = new HashMap<>();


    /**
     * Decoded from the launch intent in onCreate; recalculate reuses it after each setting change.
     */
    private ExpressionList expression;

    /**
     * Looks up and wires the views. It must run after setContentView and before showInput or
     * calculate, which use scanResultContainer and adapter.
     */
    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        scanResultContainer = (ViewGroup) findViewById(R.id.container_scan_result);
        scanResultContainer.setVisibility(View.GONE);

        TextView textView = (TextView) findViewById(R.id.txt_title);
        textView.setText(R.string.input_expression);

        adapter = new ExpressionAdapter(this);
        adapter.setListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);

        angleModeView = (TextView) findViewById(R.id.txt_angle_mode);
        angleModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AngleUnit current = settings.getAngleUnit();
                // Steps to the next of the first three AngleUnit constants by ordinal, wrapping
                // index 2 back to 0; for example, ordinal 1 becomes 2 and ordinal 2 becomes 0.
                AngleUnit next = AngleUnit.values()[(current.ordinal() + 1) % 3];
                settings.setAngleUnit(next);
                updateAngleModeText();
                // Reruns the calculation on the stored expression once the new unit is saved and
                // shown.
                recalculate();
            }
        });

        outputTypeView = (TextView) findViewById(R.id.txt_output_type);
        outputTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between symbolic and decimal output, then refreshes the label and
                // reruns, as the angle toggle does.
                settings.setSymbolic(!settings.isSymbolic());
                updateOutputTypeText();
                recalculate();
            }
        });
    }

    /**
     * Shows the code of SYMBOLIC or DECIMAL according to the symbolic flag; the null check skips
     * this if initViews has not run.
     */
    private void updateOutputTypeText() {
        if (outputTypeView != null)
            outputTypeView.setText((settings.isSymbolic() ? CalculateType.SYMBOLIC : CalculateType.DECIMAL).getCode());
    }

    /**
     * Shows the code of the current angle unit, with the same null guard as the output label.
     */
    private void updateAngleModeText() {
        if (angleModeView != null)
            angleModeView.setText(settings.getAngleUnit().getCode());
    }


    /**
     * Repeats the whole show-input-and-calculate cycle on the expression from the intent.
     */
    private void recalculate() {
        showInputAndCalculate(expression);
    }

    private void showBannerAd() {
        // Returns early on tablets and on any call after the first banner, so each activity
        // instance adds and logs it at most once.
        if (bannerShown.containsKey(1) || DeviceUtils.isTablet(this)) {
            return;
        }
        View bannerContainer = findViewById(R.id.container_ad);
        // A layout without an ad container leaves the banner unshown and unflagged.
        if (bannerContainer == null) return;
        bannerContainer.setVisibility(View.VISIBLE);
        // adsManager is an inherited field, which onCreate replaces for some package names.
        adsManager.addNativeAds2((ViewGroup) bannerContainer);
        bannerShown.put(1, true);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The analytics event is logged only when the banner is actually added.
        firebaseAnalytics.logEvent("photo_math_showed_banner_1", new Bundle());
    }

    /**
     * Writes the expression into a ValueMap with MeasureWriter, turns it into a JSON string and
     * launches this activity for a result with requestCode. onCreate reads the same extra key back
     * with Deserializer, and the caller later receives either a bare RESULT_OK or the chosen
     * expression string.
     */
    public static void start(@Nullable Activity context, @Nullable ExpressionList expression, int requestCode) {
        Intent intent = new Intent(context, PhotoMathResultActivity.class);
        ValueMap expressionData = new ValueMap();
        MeasureWriter expressionWriter = new MeasureWriter();
        expressionWriter.write(expression, expressionData);
        String data = new JsonBuilder(expressionData).toString();
        intent.putExtra("ytivitcAsliateDnoisserpxE_kXypII_yA_xVdgkXEWYdaKafVawkZy", data);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Shows the input first, then starts the calculation, which clears and refills the result
     * list.
     */
    private void showInputAndCalculate(@Nullable final ExpressionList expression) {
        showInput(expression);
        calculate(expression);
    }

    private void calculate(final ExpressionList expression) {
        if (AppLogger.enabled) AppLogger.log("ytivitcAsliateDnoisserpxE_kXypII_yA_xVdgkXEWYdaKafVawkZy", (Object) "PhotoMathResultActivity.resolveTypeAndCalculate");
        // Cancels any earlier run before the list is cleared and a fresh task starts, so only one
        // task is referenced at a time.
        if (calculationTask != null) {
            calculationTask.cancel(true);
        }
        adapter.clear();

        //tinh ra ket qua cuoi cung
        calculationTask = new CalculationTask(getApplicationContext(), this);
        // Each run uses a new task object, because the previous one was cancelled above.
        calculationTask.execute(expression);
    }


    /**
     * show expression entered by user
     *
     * @param expression - expression
     */
    private void showInput(final ExpressionList expression) {
        // Runs on every recalculation; the edit listener is replaced each time, so it returns the
        // expression from the latest call.
        scanResultContainer.setVisibility(View.VISIBLE);

        GestureDisplayView inputView = (GestureDisplayView) scanResultContainer.findViewById(R.id.display_input);
        inputView.setExpression(expression);

        View editButton = scanResultContainer.findViewById(R.id.btn_edit);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExpressionChosen(expression);
            }
        });
    }


    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Called by the adapter listener and by the edit button. It converts the expression with
     * FormulaConverter.toXml, returns it with RESULT_OK and a type tag, and closes the activity.
     */
    @Override
    public void onExpressionChosen(ExpressionList expression) {
        //tra expression ve editor
        String expr = FormulaConverter.toXml(expression);
        Intent intent = new Intent();
        intent.putExtra("EXTRA_EXPRESSION_STRING", expr);
        intent.putExtra("EXTRA_EXPRESSION_TYPE", "JSON");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Appends each result as it arrives and may add the banner. setResult with no data means that
     * leaving with back after any result still reports RESULT_OK, unless onExpressionChosen later
     * replaces it with data.
     */
    @Override
    public void onResult(CalculationResult expression) {
        adapter.addResult(expression);
        showBannerAd();
        setResult(RESULT_OK);
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            // INVISIBLE rather than GONE keeps the bar's space in the layout.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String data = intent.getStringExtra("ytivitcAsliateDnoisserpxE_kXypII_yA_xVdgkXEWYdaKafVawkZy");

        // A parse failure leaves expression null, and the check below turns that into an immediate
        // finish.
        try {
            Deserializer deserializer = new Deserializer();
            expression = deserializer.parse(new JsonBuilder(data).toValueMap());
        } catch (ApiException e) {
            e.printStackTrace();
        }

        // Returns before any view is created when there is nothing to show.
        if (expression == null) {
            finish();
            return;
        }

        setContentView(R.layout.zoshreucqsdxouoej_qhqinq_bkyrdhzoppcuemxlasahvrvizsjr);

        setupToolbar();
        setupActionBar();
        setTitle(R.string.details);
        // settings must be assigned before initViews and the two label updates, which read it.
        settings = NumberFormatter.getInstance(this);
        initViews();
        updateAngleModeText();
        updateOutputTypeText();

        // Package names containing ti36 swap in an AdxAdsManager before the first result can call
        // showBannerAd.
        if (getPackageName().contains("ti36")) {
            adsManager = new AdxAdsManager(this);
        }

        recalculate();
    }

    @Override
    protected void onDestroy() {
        // Stops any running calculation before the activity is torn down.
        if (calculationTask != null) {
            calculationTask.cancel(true);
        }
        super.onDestroy();
    }
}
