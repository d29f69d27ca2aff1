/*
 * Builds the result items for a fractional input. These are the expression, its fraction form, a
 * simple form, a percentage, the prime factors reused from IntegerFeatures, and the continued
 * fraction. Percentage evaluates the input to a double. For values from 0 to 1 inclusive, it adds
 * a row that pairs the decimal with its value times 100, shown to two decimals and followed by a
 * percent sign.
 */
package app.calc.number;

import android.content.Context;

import calc.result.EquationSolver.ExpressionItem;
import calc.result.EquationSolver.FractionItem;
import calc.result.EquationSolver.SimpleItem;
import calc.result.EquationSolver.ValueItem;
import calc.result.FeatureItem;
import calc.result.FeatureProvider;
import calc.result.ResultCollector;
import app.engine.eval.Calculator;
import math.config.EvaluateConfig;
import app.format.ExpandSolver;
import app.math.result.SimpleResult;
import math.expr.token.StringToken;
import parser.token.NumberToken;
import app.model.ExpressionList;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.FilterWriter;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

import static app.engine.token.function.SymbolFactory.createFunction;
import static expr.operator.OperatorFactory2.createPercent;
import static app.model.ExpressionList.of;

public class FractionFeatures implements FeatureProvider
{
	public IllegalThreadStateException illegalThreadState;
	protected ObjectStreamException streamException;
	protected CloneNotSupportedException cloneNotSupported;
	private UnsupportedClassVersionError unsupportedVersion;

	private InstantiationError getInstantiationError()
	{
		return null;
	}

	@Override
	public List<FeatureItem> getTasks()
	{
		List<FeatureItem> items = new ArrayList<>();
		items.add(new ExpressionItem());
		items.add(new FractionItem());
		items.add(new SimpleItem());
		items.add(new Percentage());
		items.add(new IntegerFeatures.PrimeFactors());
		items.add(new ValueItem(R.string.continued_fraction, createFunction(F.ContinuedFraction.getSymbolName())));
		return items;
	}

	private class Percentage implements FeatureItem
	{
		protected StringIndexOutOfBoundsException indexOutOfBounds;
		protected NullPointerException nullPointer;
		protected ClassCircularityError circularityError;
		private StringBuilder builder;

		private ObjectStreamException getStreamException()
		{
			return null;
		}

		protected FilterWriter getFilterWriter()
		{
			return null;
		}

		@Override
		public String getTitle(Context context)
		{
			return context.getString(R.string.percentage);
		}

		@Override
		public void execute(ExpressionList expression, String expressionString, EvaluateConfig config, IExpr evaluated, ResultCollector results, Context context)
		{
			try
			{
				// evalf turns the evaluated input into a double. Any exception here or below is
				// caught at the end, so the row is simply not added.
				double decimal = Calculator.getInstance().getEvaluator().evalf(evaluated);
				// The test is written as a negated range, so NaN, which fails both comparisons, is
				// also rejected. For example, 0.25 passes, while 1.5 and -0.1 return with no row.
				if (!(decimal <= 1 && decimal >= 0)) return;
				// 0.125 times 100 gives 12.5, which is then formatted with two decimal places.
				String percent = ExpandSolver.formatFixed(decimal * 100, 2);
				// The left side shows the decimal as a number token. The right side is the
				// formatted text followed by a percent operator token.
				SimpleResult result = new SimpleResult(of((Object) new NumberToken(decimal)), new ExpressionList(new StringToken(percent), createPercent()));
				results.addResult(getTitle(context), result);
			}
			catch (Exception e) { e.printStackTrace(); }
		}

		protected StringBuilder getBuilder()
		{
			return null;
		}

		public ArithmeticException getArithmeticException()
		{
			return null;
		}
	}
}
