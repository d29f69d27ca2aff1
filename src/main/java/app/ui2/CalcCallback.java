/*
 * Shows a full-screen bottom sheet that lists scientific constants. The constants come from the
 * "data" array of a raw JSON resource; each entry's symbol, name and numeric value become a
 * ConstantExpression of type CONSTANT. When an item is picked, the adapter's callback forwards the
 * result to the listener and then dismisses the sheet.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.dialog.base.BaseBottomSheet;
import app.math.result.CalculationResult;
import app.task.EvalTask;
import calc.parser.TokenType;
import app.math.symbol.ConstantExpression;

import com.soltavik.common.utils.StreamUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalcCallback extends BaseBottomSheet {
    public ClassFormatError formatError;
    private final ArrayList<ConstantExpression> constants = new ArrayList<>();
    private EvalTask.Callback listener;

    @NonNull
    public static CalcCallback newInstance(EvalTask.Callback listener) {
        Bundle args = new Bundle();
        CalcCallback fragment = new CalcCallback();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadConstants() {
        // Clearing first keeps a recreated view from listing each constant twice.
        constants.clear();
        try {
            // If reading or parsing fails part way through, the constants added before the failure
            // stay in the list. A non-numeric "value" makes getDouble throw a JSONException, which
            // stops the loop at that entry.
            String content = StreamUtils.readString(getResources().openRawResource(R.raw.scientific_constants));
            JSONObject jsonObject = new JSONObject(content);
            JSONArray rules = jsonObject.getJSONArray("data");
            for (int i = 0; i < rules.length(); i++) {
                JSONObject o = rules.getJSONObject(i);
                String symbol = o.getString("symbol");
                String name = o.getString("name");
                Double value = o.getDouble("value");
                constants.add(new ConstantExpression(TokenType.CONSTANT, name, symbol, value));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Constants are loaded here, each time the view is created, before the adapter is given
        // the shared list.
        getDialog().setTitle(R.string.constants);
        loadConstants();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ConstantAdapter(constants, new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult result) {
                // Here the listener is called before dismissing, the reverse of the order in
                // Cache.onResult.
                if (listener != null) {
                    listener.onResult(result);
                }
                dismiss();
            }

            @Override
            public void onError(Exception e) {
            }
        }));
    }

    @Nullable
    protected Number getDefaultValue() {
        return null;
    }

    public void setListener(EvalTask.Callback listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // The window can be missing before the dialog is shown, so both are checked before
        // resizing.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // MATCH_PARENT in both directions makes the sheet fill the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_constant;
    }
}
