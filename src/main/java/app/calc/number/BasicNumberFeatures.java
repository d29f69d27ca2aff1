package app.calc.number;

import app.calc.feature.EquationSolver;
import app.calc.feature.FeatureItem;
import app.calc.feature.FeatureProvider;

import java.util.ArrayList;
import java.util.List;

public class BasicNumberFeatures implements FeatureProvider
{
	@Override
	public List<FeatureItem> getFeatures()
	{
		List<FeatureItem> items = new ArrayList<>();
		items.add(new EquationSolver.ExpressionItem());
		return items;
	}
}
