/*
 * Shows a two-column grid of unit conversions in a bottom sheet, read from a raw JSON resource by
 * the nested adapter, one cell per entry. Tapping a cell wraps its command in a single-token
 * expression and passes it, as a SimpleResult, to this fragment's onResult, which dismisses the
 * sheet and forwards it to the listener. newInstance can store the current expression in the
 * arguments as a JSON string tagged "JSON". The "more" button turns that string back into an
 * ExpressionList, places it in a static field on ConversionCategoriesActivity, and then starts
 * that activity for a result.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialog.base.BaseBottomSheet;
import app.serial.Deserializer;
import app.serial.MeasureWriter;
import app.math.result.CalculationResult;
import app.math.result.SimpleResult;
import app.task.EvalTask;
import calc.expr.command.ConversionCommand;
import math.expr.token.Token;
import app.model.ExpressionList;
import app.model.ValueMap;
import app.model.core.json.ApiException;
import app.model.core.json.JsonBuilder;

import com.soltavik.common.utils.StreamUtils;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.conversion.ConversionCategoriesActivity;

import java.io.FileDescriptor;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;

public class Cache extends BaseBottomSheet implements EvalTask.Callback {
    protected BigDecimal value;
    private EvalTask.Callback listener;

    @NonNull
    public static Cache newInstance(EvalTask.Callback listener, @Nullable ExpressionList mathToken) {
        Bundle args = new Bundle();
        if (mathToken != null) {
            try {
                ValueMap valueMap = new ValueMap();
                MeasureWriter writer = new MeasureWriter();
                writer.write(mathToken, valueMap);
                args.putString("EXTRA_EXPRESSION_STRING", new JsonBuilder(valueMap).toString());
                // "JSON" is the only type tag the click handler in onViewCreated knows how to
                // decode.
                args.putString("EXTRA_EXPRESSION_TYPE", "JSON");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Cache fragment = new Cache();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private Process getProcess() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The value 1 is DividerItemDecoration.VERTICAL, so dividers are drawn between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        ConversionAdapter adapter = new ConversionAdapter(getContext());
        // The fragment itself is the adapter's callback, so every cell tap arrives at onResult
        // below.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        View btnMore = view.findViewById(R.id.btn_more);
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Bundle bundle = getArguments();
                    if (bundle != null) {
                        String format = bundle.getString("EXTRA_EXPRESSION_TYPE");
                        String content = bundle.getString("EXTRA_EXPRESSION_STRING");
                        if (format != null && content != null) {
                            if (format.equals("JSON")) {
                                try {
                                    JsonBuilder json = new JsonBuilder(content);
                                    Deserializer deserializer = new Deserializer();
                                    ExpressionList list = deserializer.parse(json.toValueMap());
                                    // Passed through a static field rather than the intent. It is
                                    // assigned only when parsing succeeds; after an
                                    // IllegalArgumentException the field keeps whatever it held
                                    // before.
                                    ConversionCategoriesActivity.savedExpressions = list;
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                    // Reached even when there is no saved expression, so the activity opens either
                    // way.
                    Intent intent = new Intent(activity, ConversionCategoriesActivity.class);
                    // Request code 0; the result goes to the hosting activity's onActivityResult,
                    // not to this fragment.
                    activity.startActivityForResult(intent, 0);
                }
            }
        });
    }

    @Override
    public void onResult(CalculationResult result) {
        // The sheet is dismissed first, then the result is forwarded if a listener was set.
        dismiss();
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public void setListener(EvalTask.Callback listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversion;
    }

    public FileDescriptor getFileDescriptor() {
        return null;
    }

    @Override
    public void onError(Exception e) {
    }

    static class ConversionAdapter extends RecyclerView.Adapter<ConversionAdapter.ConversionViewHolder> {
        protected Long longValue;
        private final ArrayList<ConversionCommand> conversions;
        private final LayoutInflater inflater;
        private EvalTask.Callback listener;

        /**
         * Conversions are read synchronously on construction, so the list is fixed for the
         * adapter's lifetime.
         */
        ConversionAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            conversions = loadConversions(context.getResources());
        }

        @Override
        public int getItemCount() {
            return conversions.size();
        }


        @Override
        public ConversionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_conversion, parent, false);
            return new ConversionViewHolder(view);
        }

        /**
         * Reads the whole raw resource, takes its "data" array, and rebuilds each element as a
         * JsonBuilder from its string for ConversionCommand.fromJson. On IOException or
         * ApiException it returns the entries added before the failure, which may be none, giving
         * a grid of zero cells.
         */
        ArrayList<ConversionCommand> loadConversions(@NonNull Resources resources) {
            ArrayList<ConversionCommand> units = new ArrayList<>();
            try {
                String content = StreamUtils.readString(resources.openRawResource(R.raw.metric_conversion));
                JsonBuilder json = new JsonBuilder(content);
                JSONArray data = json.getArray("data");
                for (int i = 0; i < data.length(); i++) {
                    units.add(ConversionCommand.fromJson(new JsonBuilder(data.optJSONObject(i).toString())));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ApiException e) {
                e.printStackTrace();
            }
            return units;
        }


        @Override
        public void onBindViewHolder(ConversionViewHolder holder, int position) {
            // The listener is read at bind time, so it must be set before the first bind;
            // onViewCreated sets it before calling setAdapter.
            holder.bind(conversions.get(position), listener);
        }

        public void setListener(EvalTask.Callback listener) {
            this.listener = listener;
        }

        static class ConversionViewHolder extends RecyclerView.ViewHolder {
            private FileDescriptor fileDescriptor;
            private IllegalAccessException accessException;
            private final TextView nameView;
            private final TextView numberView;
            private final View rootView;

            public ConversionViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.txt_name);
                numberView = (TextView) itemView.findViewById(R.id.txt_number);
                rootView = itemView.findViewById(R.id.root);
            }

            public IllegalAccessException accessError() {
                return null;
            }

            public Byte byteValue() {
                return null;
            }

            public void bind(final ConversionCommand unit, final EvalTask.Callback callback) {
                nameView.setText(unit.getSymbol());
                // Shows the order followed by a colon, e.g. an order of 3 is shown as "3:".
                numberView.setText(String.format("%s:", unit.getOrder()));
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap sends exactly one token, the tapped command, as the whole
                        // expression.
                        callback.onResult(new SimpleResult(new ExpressionList(new Token[]{unit})));
                    }
                });
            }

            public Comparable comparable() {
                return null;
            }
        }
    }
}
