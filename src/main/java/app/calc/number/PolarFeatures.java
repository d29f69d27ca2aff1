/*
 * Builds the result items for the polar feature set: the expression, its polar form, and a
 * SimpleItem. PolarCoordinates recalculates the user's token list with the output format set to
 * polar coordinates. It adds that result under the localized polar coordinates string, not under
 * the fixed text its getTitle returns.
 */
package app.calc.number;

import android.content.Context;

import calc.result.EquationSolver.ExpressionItem;
import calc.result.EquationSolver.SimpleItem;
import calc.result.FeatureItem;
import calc.result.FeatureProvider;
import calc.result.ResultCollector;
import app.engine.eval.Calculator;
import math.config.EvaluateConfig;
import math.config.OutputFormat;
import app.math.result.CalculationResult;
import app.model.ExpressionList;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.interfaces.IExpr;

public class PolarFeatures implements FeatureProvider
{
	private FileWriter writer;
	private Void voidValue;

	@Override
	public List<FeatureItem> getTasks()
	{
		List<FeatureItem> items = new ArrayList<>();
		items.add(new ExpressionItem());
		items.add(new PolarCoordinates());
		items.add(new SimpleItem());
		return items;
	}

	public RuntimeException getRuntimeException()
	{
		return null;
	}

	public BufferedReader getReader()
	{
		return null;
	}

	private class PolarCoordinates implements FeatureItem
	{
		public StringBuffer buffer;
		public IllegalStateException illegalState;

		private Long getLong()
		{
			return null;
		}

		private IOException getIOException()
		{
			return null;
		}

		@Override
		public String getTitle(Context context) { return "CalculatingPolarCoordinateTask"; }

		@Override
		public void execute(ExpressionList expression, String expressionString, EvaluateConfig config, IExpr evaluated, ResultCollector results, Context context)
		{
			// The result is recomputed from the tokens rather than from evaluated, so the
			// calculator formats it under the POLAR_COORDINATES output format.
			CalculationResult polarCoordinates = Calculator.calculate(expression, config.setOutputFormat(OutputFormat.POLAR_COORDINATES));
			results.addResult(context.getString(R.string.polar_coordinates), polarCoordinates);
		}
	}
}
