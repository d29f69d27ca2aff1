/*
 * Extends CalculationResult so the result can also be read as a list of symbolic IExpr values.
 */
package app.math.result;

import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

public interface ExpressionsResult extends CalculationResult {
	ArrayList<IExpr> getExpressions();
}
