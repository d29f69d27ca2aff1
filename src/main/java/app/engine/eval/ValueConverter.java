package app.engine.eval;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Turns an engine expression into its numeric value.
 */
public class ValueConverter {

    /**
     * Evaluates {@code expr} on the app's engine, numbers as decimals.
     */
    public static IExpr convert(IExpr expr) {
        return Calculator.getInstance().evaluate(F.N(expr));
    }
}
