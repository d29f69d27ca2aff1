/*
 * Presenter fragment for the unit-converter calculator. It stores the selected source and target
 * units and evaluates again whenever either changes, calling UnitConversionCalculator with those
 * units. When saveHistory is called, it records the expression labelled with both unit symbols.
 * isValid opens the conversion list for the current expression once a source unit is set.
 */
package app.unitconverter.display;

import java.io.BufferedInputStream;

import app.history2.History;
import app.history2.HistoryEntry;
import math.config.EvaluateConfig;
import app.math.result.CalculationResult;
import app.task.EvalTask;
import app.math.symbol.ConstantFactory;
import app.model.ExpressionList;
import app.ui.listener.BaseMenuFragment;
import calc.mode.CalcMode;
import calc.mode.ConverterType;
import app.converter.history.UnitConverterHistoryEntry;
import app.unit.ConversionUnit;
import com.tool.calculator.casio.fx991.es.plus.R;

public class UnitConverterPresenter extends BaseMenuFragment<UnitConverterDisplayFragment, UnitConverterController> implements UnitSelectionListener {
    protected System timer;

    private IllegalAccessError lastError;

    /**
     * Both units start as null and change only through setSource and setTarget. Calculation and
     * history both read them.
     */
    private ConversionUnit source;
    private ConversionUnit target;

    @Override
    public void saveHistory(final CalculationResult result) {
        ConversionUnit source = UnitConverterPresenter.this.source;
        // History is written only when the source, the target and the history store are all
        // present; otherwise the result is dropped without notice.
        if (source == null) return;

        ConversionUnit target = UnitConverterPresenter.this.target;
        if (target == null) return;

        History<HistoryEntry> history = getHistory();
        if (history == null) return;
        // A copy is used so that appending the unit label does not change the expression being
        // edited.
        ExpressionList expression = getExpression().duplicate();

        android.support.v7.app.AppCompatActivity activity = this.host.getActivity();

        // The appended constant reads as the source symbol, then the localised history_to string,
        // then the target symbol, so the saved expression shows which conversion was done.
        expression.add(ConstantFactory.ofName(
                source.getSymbol(activity)
                        + this.host.getString(R.string.history_to, new Object[0])
                        + target.getSymbol(activity)
        ));

        UnitConverterHistoryEntry entry = new UnitConverterHistoryEntry(expression, result.getDisplayTerms());
        entry.setCategoryCode(source.getCategory().getCode());
        entry.setSourceUnitCode(source.getCode());
        entry.setTargetUnitCode(target.getCode());
        // The source value is a second copy of the current expression without the unit label, kept
        // apart from the labelled expression shown in history.
        entry.setSourceValue(getExpression().duplicate());
        try {
            // A failed add is reported through the controller and does not propagate to the
            // caller.
            history.add(entry);
        } catch (Exception e) {
            getController().showError(e);
        }
    }

    @Override
    protected CalcMode getCalcMode() {
        return ConverterType.UNIT_CONVERTER;
    }

    @Override
    protected EvalTask.Calculator createCalculator() {
        return new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList ex, EvaluateConfig config) {
                // source and target are read when each calculation runs, not when this calculator
                // is created, so it always uses the latest selected units.
                return UnitConversionCalculator.calculate(ex, config, source, target);
            }
        };
    }

    public ThreadDeath getCachedDeath() {
        return null;
    }

    @Override
    public void setSource(ConversionUnit unit) {
        this.source = unit;
        // A unit change either starts evaluation immediately with no callbacks, when canEvaluate
        // allows it, or falls back to recalculate.
        if (canEvaluate()) {
            startEvaluation(new EvalTask.Callback[0]);
        } else {
            recalculate();
        }
    }

    @Override
    public void setTarget(ConversionUnit unit) {
        this.target = unit;
        if (canEvaluate()) {
            startEvaluation(new EvalTask.Callback[0]);
        } else {
            recalculate();
        }
    }

    @Override
    public ConversionUnit getSource() {
        return this.source;
    }

    @Override
    public ConversionUnit getTarget() {
        return this.target;
    }

    @Override
    public boolean isValid() {
        ExpressionList expr = getExpression();
        UnitConverterController controller = getController();
        // Returns false for an empty expression or when no source unit is chosen. The target unit
        // is not needed to show the list.
        if (this.source == null || expr.isEmpty()) return false;
        // The category is taken from the source unit, so the opened list covers units of that same
        // category.
        controller.showConversion(expr, this.source.getCategory(), this.source);
        return true;
    }

    private Runnable getRunnable() {
        return null;
    }

    private BufferedInputStream getInputStream() {
        return null;
    }
}
