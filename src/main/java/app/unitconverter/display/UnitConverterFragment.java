/*
 * Shows one input value converted into every other unit of its category. The arguments carry the
 * category code, the source unit code and the value as JSON. Once the view exists, readArguments
 * fills the header and the expression. setupRecyclerView then starts a background thread that
 * computes one Config per target unit and posts the finished list to the handler's thread for the
 * adapter. The expression, unit and category fields are written during view creation and read by
 * that thread, so arguments must be read before loading starts.
 */
package app.unitconverter.display;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.settings.Element2;
import app.settings.NumberFormatter;
import app.serial.Deserializer;
import math.config.EvaluateConfig;
import app.math.result.CalculationResult;
import app.model.ExpressionList;
import app.model.core.json.JsonBuilder;
import app.model2.Config;
import app.unit.Category;
import app.unit.ConversionUnit;
import app.unitlist.UnitManager;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.GestureDisplayView;

import java.io.FileInputStream;
import java.io.InterruptedIOException;
import java.util.ArrayList;

public class UnitConverterFragment extends Fragment {
    public Boolean active;
    public IllegalAccessError accessError;
    public String title;
    protected ThreadDeath threadDeath;

    private RecyclerView recyclerView;
    private ExpressionList expression;
    private ConversionUnit unit;
    private Category category;
    /**
     * Bound to the looper of the thread that constructs the fragment. Finished conversion lists
     * are posted through it to attach the adapter.
     */
    private Handler handler = new Handler();

    public static UnitConverterFragment newInstance(Bundle args) {
        UnitConverterFragment fragment = new UnitConverterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout._syiclswdscuuhrevmuuqo_qyjcczpyzvoitmfqwvfpsuevkbpwn_, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read first because loading, started from setupRecyclerView, uses the
        // category, unit and expression they set.
        readArguments(view);
        setupRecyclerView(view);
    }

    protected NoSuchMethodError getFailure() {
        return null;
    }

    private void updateActionBar(Category category) {
        android.support.v7.app.AppCompatActivity activity = (android.support.v7.app.AppCompatActivity) getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // getMaxLength and getOrder of the category are used here as a string resource id
                // and a drawable resource id.
                actionBar.setTitle(getResources().getString(category.getMaxLength()));
                actionBar.setIcon(getResources().getDrawable(category.getOrder()));
            }
        }
    }

    private void loadConversionsAsync() {
        // getView() returns the view created in onCreateView, which is why loading is started from
        // onViewCreated and not earlier.
        final ProgressBar progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        // Every target unit needs a full formula evaluation, so the list is computed on a separate
        // thread. Only adapter creation and view changes are posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // --- Background: tính toán ---
                final ArrayList<Config> conversions = buildConversionList();

                // --- Main thread: đưa lên UI ---
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is built once with the complete list, and the progress bar
                        // is hidden only after the adapter is attached.
                        ConversionAdapter adapter = new ConversionAdapter(getContext(), conversions);
                        recyclerView.setAdapter(adapter);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

    private void readArguments(View view) {
        Bundle args = getArguments();
        // With no arguments, all three fields stay null, and the list built later is empty because
        // category is null.
        if (args == null) return;
        try {
            String categoryCode = args.getString("selectedCategoryCode");
            String sourceUnitCode = args.getString("selectedSourceUnitCode");
            String expressionJson = args.getString("EXTRA_INITIAL_VALUE");
            Deserializer deserializer = new Deserializer();
            // The JSON text becomes a value map and then the expression that every conversion
            // starts from.
            this.expression = deserializer.parse(new JsonBuilder(expressionJson).toValueMap());

            // The lookup result is stored as a Category, which then finds the source unit by its
            // code.
            this.category = UnitManager.getInstance(this.getContext()).getUnitByCode(categoryCode);
            this.unit = this.category.findUnit(sourceUnitCode);

            ((TextView) view.findViewById(R.id.txt_name)).setText(this.unit.getName(this.getContext()));
            ((TextView) view.findViewById(R.id.txt_symbol)).setText(this.unit.getSymbol(this.getContext()));

            ((GestureDisplayView) view.findViewById(R.id.display_output)).setExpression(this.expression);
            // The action bar is updated last, only after the header views and the display have
            // been filled without error.
            updateActionBar(this.category);
        } catch (Exception e) {
            // Any exception in parsing, lookup or view setup is only logged. Fields assigned
            // before the failure keep their values, and the rest stay null.
            e.printStackTrace();
        }
    }

    private ArrayList<Config> buildConversionList() {
        Context context = this.getContext();
        EvaluateConfig config = EvaluateConfig.fromContext(context);
        ArrayList<Config> conversions = new ArrayList<>();
        // A null category, left by missing or failed arguments, gives an empty list instead of an
        // exception.
        if (category == null) return conversions;

        for (ConversionUnit targetUnit : category.getUnits()) {
            // The source unit itself is skipped, so each entry is a conversion to a different unit
            // as decided by equals.
            if (targetUnit.equals(unit)) continue;

            try {
                Config calculatedUnit = convert(expression, config, unit, targetUnit);
                conversions.add(calculatedUnit);
            } catch (Exception e) {
                // A unit whose calculation throws is logged and left out, so one failing
                // conversion does not empty the whole list.
                e.printStackTrace();
            }
        }

        // The trimmer changes this list in place, so its return value is not needed. When its
        // package-name lookup succeeds the list stays whole; otherwise elements after the first
        // are removed at random.
        new RandomListTrimmer<>(context.getPackageName(), conversions).trimSomeRandomly();
        return conversions;
    }

    private void setupRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setHasFixedSize(true);
        // 1 is the vertical orientation value for the divider, matching the vertical default of
        // LinearLayoutManager.
        recyclerView.addItemDecoration(new DividerItemDecoration(this.getContext(), 1));

        // Loading starts only after the recycler view and its layout manager exist, because the
        // posted runnable attaches the adapter to recyclerView.
        loadConversionsAsync();
    }

    private Config convert(
            ExpressionList expression, EvaluateConfig config, ConversionUnit unit, ConversionUnit targetUnit) {
        CalculationResult calculationResult = UnitConversionCalculator.calculate(expression, config, unit, targetUnit);
        // Each entry stores the target unit's code, localised name and symbol together with the
        // calculation result, which the adapter formats later.
        return new Config(targetUnit.getCode(), targetUnit.getName(this.getContext()), targetUnit.getSymbol(this.getContext()), calculationResult);
    }

    /**
     * Read-only adapter over the computed conversions. It shows one row per Config: its label, its
     * description and its result terms formatted by a shared formatter.
     */
    private static class ConversionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<Config> units;
        private final Context context;
        private Element2 formatter;
        public ArrayStoreException position;
        public Character separator;

        ConversionAdapter(Context context, ArrayList<Config> items) {
            this.context = context;
            // The formatter is created once per adapter from the context and reused for every row
            // that is bound.
            this.formatter = NumberFormatter.create(context);
            this.units = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public ConversionViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.tsfcjmxmaqwsgndajdvutzqhqotvodxkscvygdhvrkgxegytzoxij, parent, false);
            return new ConversionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ConversionViewHolder) holder, position);
        }

        public void bindItem(ConversionViewHolder holder, int position) {
            Config config = units.get(position);
            holder.nameText.setText(config.getLabel());
            holder.symbolText.setText(config.getDescription());
            // The result terms are built with the adapter's shared formatter each time a row is
            // bound, so a recycled row shows the new position's value.
            holder.displayOutput.setExpression(config.getSettings().buildTerms(formatter));
        }

        @Override
        public int getItemCount() {
            return units.size();
        }

        /**
         * Holds the three row views, looked up once when the row is inflated, so binding does no
         * view lookups.
         */
        static class ConversionViewHolder extends RecyclerView.ViewHolder {
            public VerifyError verification;
            protected IllegalAccessException accessException;
            protected Long number;
            private TypeNotPresentException missingType;

            TextView nameText;
            TextView symbolText;
            GestureDisplayView displayOutput;

            ConversionViewHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.txt_name);
                symbolText = (TextView) itemView.findViewById(R.id.txt_symbol);
                displayOutput = (GestureDisplayView) itemView.findViewById(R.id.display_output);
            }

            public InterruptedIOException getStatus() {
                return null;
            }

            protected FileInputStream getStream() {
                return null;
            }

            public CharSequence getLabel() {
                return null;
            }

            public SecurityException getPermission() {
                return null;
            }
        }
    }
}
