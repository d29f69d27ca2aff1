/*
 * Puts ComputeDisplayFragment into a bare activity, gives it 1/2+√3 parsed from TeX, and inspects
 * the layout tree of the input view. It then computes the decimal result, animates it into the
 * output view, and reads the output's text symbols. The tree helpers walk layout elements depth
 * first and keep only symbols drawn as text.
 */
package app.fragment.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.engine.eval.Calculator;
import app.math.result.CalculationResult;
import app.model.ExpressionList;
import app.settings.NumberFormatter;
import com.mivavel.parser.TeXParser;
import com.tool.calculator.casio.fx991.es.plus.view.display.FormulaDisplayView;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import math.layout.view.BaseBox;
import math.layout.view.FractionParser;
import math.layout.view.LayoutElement;
import math.layout.view.RadicalView;
import math.layout.view.SymbolNode;

/**
 * Relies on the main looper being advanced by hand to let the output animation finish.
 */
@RunWith(RobolectricTestRunner.class)
public class ComputeDisplayFragmentTest {

    /** The input 1/2+√3 is laid out as a stacked fraction and a radical; the result reads back as its digits. */
    @Test
    public void showsInputAsFormattedMathAndResultAsText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComputeDisplayFragment fragment = ComputeDisplayFragment.newInstance();
        // commitNow attaches the fragment at once, so its views exist before setExpressions and
        // getEditor below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ExpressionList input = new TeXParser().parse("\\frac{1}{2}+\\sqrt{3}");
        fragment.setExpressions(input);

        FormulaDisplayView inputView = (FormulaDisplayView) fragment.getEditor();
        List<LayoutElement> boxes = new ArrayList<>();
        collect(inputView.getFormulaView(), boxes);
        FractionParser fraction = (FractionParser) first(boxes, FractionParser.class);
        RadicalView root = (RadicalView) first(boxes, RadicalView.class);
        // Text symbols are read depth first, numerator before denominator, so the fraction 1/2
        // reads as "12".
        assertEquals("12", text(fraction));
        assertEquals("3", text(root));
        // numerator above denominator once laid out
        inputView.measure(0, 0);
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
        assertTrue(inputView.getMeasuredHeight() > 0);

        EvaluateConfig config = EvaluateConfig.fromContext(activity);
        // Decimal mode makes 0.5 + 1.7320508… = 2.2320508… instead of a symbolic sum.
        config.setCalculateType(CalculateType.DECIMAL);
        CalculationResult result = Calculator.calculate(input, config);
        fragment.animateDisplay(result.buildTerms(NumberFormatter.getInstance(activity)));
        // One second of looper time lets the posted animation run to its end before the output is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        String shown = text(fragment.getDisplayOutput().getFormulaView());
        assertTrue(shown, shown.startsWith("2.2320508"));
    }

    /**
     * Pre-order walk: each element comes before its children, and children are visited in index
     * order.
     */
    private static void collect(LayoutElement e, List<LayoutElement> out) {
        out.add(e);
        if (e instanceof BaseBox) {
            for (int i = 0; i < ((BaseBox) e).getChildCount(); i++) collect(((BaseBox) e).getChildAt(i), out);
        }
    }

    private static LayoutElement first(List<LayoutElement> list, Class<?> type) {
        for (LayoutElement e : list) if (type.isInstance(e)) return e;
        // Fails the test when the layout has no element of the requested type.
        throw new AssertionError("no " + type.getSimpleName() + " in the layout");
    }

    /** The texts of the symbols drawn as text, left to right. */
    private static String text(LayoutElement e) {
        List<LayoutElement> all = new ArrayList<>();
        collect(e, all);
        StringBuilder sb = new StringBuilder();
        for (LayoutElement x : all) {
            if (x instanceof SymbolNode && ((SymbolNode) x).getKind() == SymbolNode.SymbolKind.TEXT) {
                sb.append(((SymbolNode) x).getText());
            }
        }
        return sb.toString();
    }
}
