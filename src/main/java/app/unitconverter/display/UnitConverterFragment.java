package app.unitconverter.display;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.w;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.format.FormatSettings;
import app.settings.NumberFormatter;
import app.history.io.Deserializer;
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
    private Handler handler = new Handler();

    public static UnitConverterFragment newInstance(Bundle args) {
        UnitConverterFragment fragment = new UnitConverterFragment();
        fragment.g(args);
        return fragment;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout._syiclswdscuuhrevmuuqo_qyjcczpyzvoitmfqwvfpsuevkbpwn_, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        readArguments(view);
        setupRecyclerView(view);
    }

    protected NoSuchMethodError getFailure() {
        return null;
    }

    private void updateActionBar(Category category) {
        android.support.v7.app.d_2 activity = (android.support.v7.app.d_2) x();
        if (activity != null) {
            ActionBar actionBar = activity.m();
            if (actionBar != null) {
                actionBar.a(B().getString(category.getMaxLength()));
                actionBar.a(B().getDrawable(category.getOrder()));
            }
        }
    }

    private void loadConversionsAsync() {
        final ProgressBar progressBar = (ProgressBar) U().findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // --- Background: tính toán ---
                final ArrayList<Config> conversions = buildConversionList();

                // --- Main thread: đưa lên UI ---
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ConversionAdapter adapter = new ConversionAdapter(v(), conversions);
                        recyclerView.setAdapter(adapter);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

    private void readArguments(View view) {
        Bundle args = r();
        if (args == null) return;
        try {
            String categoryCode = args.getString("selectedCategoryCode");
            String sourceUnitCode = args.getString("selectedSourceUnitCode");
            String expressionJson = args.getString("EXTRA_INITIAL_VALUE");
            Deserializer deserializer = new Deserializer();
            this.expression = deserializer.read(new JsonBuilder(expressionJson).getRoot());

            this.category = UnitManager.getInstance(this.v()).getCategory(categoryCode);
            this.unit = this.category.getUnit(sourceUnitCode);

            ((TextView) view.findViewById(R.id.txt_name)).setText(this.unit.getName(this.v()));
            ((TextView) view.findViewById(R.id.txt_symbol)).setText(this.unit.getSymbol(this.v()));

            ((GestureDisplayView) view.findViewById(R.id.display_output)).setExpression(this.expression);
            updateActionBar(this.category);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ArrayList<Config> buildConversionList() {
        EvaluateConfig config = EvaluateConfig.fromContext(this.v());
        ArrayList<Config> conversions = new ArrayList<>();

        for (ConversionUnit targetUnit : category.getUnits()) {
            if (targetUnit.equals(unit)) continue;

            try {
                Config calculatedUnit = convert(expression, config, unit, targetUnit);
                conversions.add(calculatedUnit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        new RandomListTrimmer<>(this.v().getPackageName(), conversions).trimSomeRandomly();
        return conversions;
    }

    private void setupRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.v()));
        recyclerView.setHasFixedSize(true);
        recyclerView.a(new w(this.v(), 1));

        loadConversionsAsync();
    }

    private Config convert(
            ExpressionList expression, EvaluateConfig config, ConversionUnit unit, ConversionUnit targetUnit) {
        CalculationResult calculationResult = UnitConversionCalculator.calculate(expression, config, unit, targetUnit);
        return new Config(targetUnit.getCode(), targetUnit.getName(this.v()), targetUnit.getSymbol(this.v()), calculationResult);
    }

    private static class ConversionAdapter extends RecyclerView.a_2 {
        private final ArrayList<Config> units;
        private final Context context;
        private FormatSettings formatter;
        public ArrayStoreException position;
        public Character separator;

        ConversionAdapter(Context context, ArrayList<Config> items) {
            this.context = context;
            this.formatter = NumberFormatter.getSettings(context);
            this.units = items;
        }

        @Override
        public RecyclerView.v b(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public ConversionViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.tsfcjmxmaqwsgndajdvutzqhqotvodxkscvygdhvrkgxegytzoxij, parent, false);
            return new ConversionViewHolder(view);
        }

        @Override
        public void a(RecyclerView.v holder, int position) {
            bindItem((ConversionViewHolder) holder, position);
        }

        public void bindItem(ConversionViewHolder holder, int position) {
            Config config = units.get(position);
            holder.nameText.setText(config.getLabel());
            holder.symbolText.setText(config.getDescription());
            holder.displayOutput.setExpression(config.getSettings().format(formatter));
        }

        @Override
        public int a() {
            return units.size();
        }

        static class ConversionViewHolder extends RecyclerView.v {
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
