/*
 * A graph item that can be evaluated and differentiated at x and reports its expression.
 */
package calc.graph.plot;

import android.graphics.Paint;

public interface GraphFunction extends GraphItem {
	double evaluate(double x); //Y Caculation

	double evaluateDerivative(double x); //Y derivative

	@Override
	Paint getPaint();

	String getExpression();
}
