package app.math.result;

import java.util.ArrayList;

import org.e.c.l.MathNode;

public interface ExpressionsResult extends CalculationResult {
	ArrayList<MathNode> getExpressions();
}
