/*
 * Builds the result items for a plain number, which consist of the expression item alone. A new
 * list is created on each call.
 */
package app.calc.number;

import calc.result.EquationSolver;
import calc.result.FeatureItem;
import calc.result.FeatureProvider;

import java.util.ArrayList;
import java.util.List;

public class BasicNumberFeatures implements FeatureProvider
{
	@Override
	public List<FeatureItem> getTasks()
	{
		List<FeatureItem> items = new ArrayList<>();
		items.add(new EquationSolver.ExpressionItem());
		return items;
	}
}
