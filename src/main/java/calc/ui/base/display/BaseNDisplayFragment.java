/*
 * Shows the base-N display and its hint line, which names the radix and word size. After
 * setPresenter, the fragment keeps a typed presenter reference, which it asks for the bit width
 * when first drawing the hint. Later text arrives through setResultText, and the hint is saved
 * under the key "base_info" and restored from it when the fragment is recreated.
 */
package calc.ui.base.display;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tool.calculator.casio.fx991.es.plus.R;

import calc.ops.Evaluator;
import calc.ops.Radix;
import app.fragment.display.ComputeDisplayFragment;
import app.presenter.PresenterContract;
import calc.ui.base.CalcCallbacks;

import java.io.FileOutputStream;
import java.nio.ByteOrder;

public class BaseNDisplayFragment extends ComputeDisplayFragment implements CalcCallbacks.BaseNView {
    public static final String TAG7 = "BaseNDisplayFragment";
    private TextView hintView;
    private ByteOrder byteOrder;
    private CalcCallbacks.BaseNPresenter presenter;

    /**
     * Builds the fragment with an empty arguments Bundle, so every setting comes from the
     * presenter, not from the arguments.
     */
    public static BaseNDisplayFragment bindButtons() {
        Bundle args = new Bundle();
        BaseNDisplayFragment fragment = new BaseNDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String getExpressionText() {
        return null;
    }

    private ByteOrder resolveByteOrder() {
        return null;
    }

    @Override
    public void setPresenter(PresenterContract.CalculatorHost controller) {
        super.setPresenter(controller);
        // A controller that does not implement BaseNPresenter leaves presenter null, while the
        // base class still receives it.
        presenter = controller instanceof CalcCallbacks.BaseNPresenter ? (CalcCallbacks.BaseNPresenter) controller : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_display, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hintView = (TextView) view.findViewById(R.id.display_hint);
        // Restored text wins over the presenter, so a rotation keeps the last shown radix and
        // width.
        if (savedInstanceState != null && savedInstanceState.containsKey("base_info")) {
            String cached = savedInstanceState.getString("base_info");
            hintView.setText(cached);
        } else {
            // With no saved text, presenter must already be a BaseNPresenter set through
            // setPresenter before the view is created. The hint then reads, for example,
            // DECIMAL(32 bits) when the width reports 32 bits.
            Evaluator.BitWidth checkCount = presenter.getBitWidth();
            Radix currentRadix = Radix.DECIMAL;
            hintView.setText(currentRadix.name() + "(" + checkCount.getBits() + " bits)");
        }
    }

    @Override
    protected String updateOutputType() {
        return "base_display_expression.class";
    }

    @Override
    protected String updateAngleMode() {
        return "base_display_result.class";
    }

    public NoClassDefFoundError getLoadError() {
        return null;
    }

    public FileOutputStream openLog() {
        return null;
    }

    @Override
    public void setResultText(String s) {
        // The presenter can call this before onViewCreated or after the view is gone, when
        // hintView is null. The text is then dropped.
        if (hintView != null) {
            hintView.setText(s);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving under "base_info" is what lets onViewCreated restore the hint. Without a view,
        // nothing is stored and the next creation rebuilds the hint from the presenter.
        if (hintView != null) {
            CharSequence infoText = hintView.getText();
            outState.putString("base_info", infoText.toString());
        }
    }

    @Override
    public boolean createNewDisplayView2() {
        return false;
    }
}
