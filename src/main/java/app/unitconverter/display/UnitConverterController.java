package app.unitconverter.display;

import com.tool.calculator.casio.fx991.es.plus.conversion.ConversionListActivity;

import java.io.PrintStream;

import math.config.CalculateType;
import math.config.EvaluateConfig;
import app.math.result.CalculationResult;
import app.task.EvalTask;
import app.model.ExpressionList;
import app.ui.DisplayPresenter;
import app.ui.HostContract;
import app.ui.input.KeyClickListener;
import app.unit.Category;
import app.unit.ConversionUnit;

public class UnitConverterController extends DisplayPresenter implements HostContract.CalculatorHost {
    public UnitConverterController(android.support.v7.app.d_2 context, HostContract.MainScreen callback, HostContract.HostCallbacks callbacks) {
        super(context, callback, callbacks);
    }

    void showConversion(ExpressionList expr, Category category, ConversionUnit selectedUnit) {
        ConversionListActivity.start(
                this.getActivity(), expr, category, selectedUnit
        );
    }

    @Override
    public void evaluateWithCallback(
            final ExpressionList expr, EvalTask.Callback callback, EvaluateConfig config) {
        UnitSelectionListener listener = (UnitSelectionListener) getContainer().getCurrentListener();
        final ConversionUnit source = listener.getSource();
        final ConversionUnit target = listener.getTarget();

        evaluate(expr, new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList ex, EvaluateConfig cf) {
                return UnitConversionCalculator.calculate(ex, cf, source, target);
            }
        }, config, callback);
    }

    @Override
    public EvaluateConfig createConfig() {
        EvaluateConfig config = super.createConfig();
        config.setCalculateType(CalculateType.DECIMAL);
        return config;
    }

    public void setSource(ConversionUnit unit) {
        KeyClickListener clickListener = getContainer().getCurrentListener();
        if (clickListener instanceof UnitSelectionListener) {
            ((UnitSelectionListener) clickListener).setSource(unit);
        }
    }

    public void setTarget(ConversionUnit unit) {
        KeyClickListener clickListener = getContainer().getCurrentListener();
        if (clickListener instanceof UnitSelectionListener) {
            ((UnitSelectionListener) clickListener).setTarget(unit);
        }
    }

    private PrintStream getPrinter() {
        return null;
    }

    public Math getExtra() {
        return null;
    }
}
