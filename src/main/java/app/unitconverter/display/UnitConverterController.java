/*
 * Controller for the unit-converter calculator screen. It opens the list of all conversions for an
 * expression and runs evaluation through UnitConversionCalculator, using the units held by the
 * display's input listener. It switches the evaluation config to decimal and passes unit
 * selections on to that listener.
 */
package app.unitconverter.display;

import com.tool.calculator.casio.fx991.es.plus.conversion.ConversionListActivity;

import java.io.PrintStream;

import math.config.CalculateType;
import math.config.EvaluateConfig;
import app.math.result.CalculationResult;
import app.task.EvalTask;
import app.model.ExpressionList;
import app.keyboard.KeyClickListener;
import app.presenter.DisplayPresenter;
import app.presenter.PresenterContract;
import app.unit.Category;
import app.unit.ConversionUnit;

public class UnitConverterController extends DisplayPresenter implements PresenterContract.CalculatorHost {
    public UnitConverterController(android.support.v7.app.AppCompatActivity context, PresenterContract.MainScreen callback, PresenterContract.DisplayView callbacks) {
        super(context, callback, callbacks);
    }

    /**
     * Starts ConversionListActivity with the expression, its category and the unit to convert
     * from.
     */
    void showConversion(ExpressionList expr, Category category, ConversionUnit selectedUnit) {
        ConversionListActivity.start(
                this.getActivity(), expr, category, selectedUnit
        );
    }

    @Override
    public void evaluateWithConfig(
            final ExpressionList expr, EvalTask.Callback callback, EvaluateConfig config) {
        // Precondition: the display's input listener must implement UnitSelectionListener, or this
        // cast throws ClassCastException.
        UnitSelectionListener listener = (UnitSelectionListener) getDisplay().getInputListener();
        // Both units are captured once, when evaluation is requested, so a later selection does
        // not change a calculation already started.
        final ConversionUnit source = listener.getSource();
        final ConversionUnit target = listener.getTarget();

        startEvaluation(expr, new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList ex, EvaluateConfig cf) {
                return UnitConversionCalculator.calculate(ex, cf, source, target);
            }
        }, config, callback);
    }

    @Override
    protected EvaluateConfig ensureEngine() {
        // Takes the base configuration and sets its calculate type to DECIMAL before returning it,
        // so evaluations from this controller use decimal mode.
        EvaluateConfig config = super.ensureEngine();
        config.setCalculateType(CalculateType.DECIMAL);
        return config;
    }

    public void setSource(ConversionUnit unit) {
        KeyClickListener clickListener = getDisplay().getInputListener();
        // Input listeners of any other type ignore the selection without error.
        if (clickListener instanceof UnitSelectionListener) {
            ((UnitSelectionListener) clickListener).setSource(unit);
        }
    }

    public void setTarget(ConversionUnit unit) {
        KeyClickListener clickListener = getDisplay().getInputListener();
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
