/*
 * Builds the result items for an integer input: the expression, prime factors, Roman numerals,
 * divisors, digit count, and digit lists in base 2 and base 16. Each custom item reads the
 * evaluated value with toIntDefault and returns early when the value lies outside the range it
 * handles, so those rows appear only for suitable integers. PrimeFactors has package access and is
 * also used by FractionFeatures.
 */
package app.calc.number;

import android.content.Context;

import calc.result.EquationSolver;
import calc.result.EquationSolver.ExpressionItem;
import calc.result.EquationSolver.ValueItem;
import calc.result.FeatureItem;
import calc.result.FeatureProvider;
import calc.result.ResultCollector;
import app.engine.eval.Calculator;
import app.engine.eval.RomanNumeralFormatter;
import math.config.EvaluateConfig;
import app.math.result.CalculationResult;
import app.math.result.SimpleResult;
import math.expr.token.StringToken;
import math.expr.token.Token;
import parser.token.NumberToken;
import app.model.ExpressionList;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.StringReader;
import java.io.Writer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

import static app.engine.token.function.SymbolFactory.createFunction;
import static app.model.ExpressionList.of;

public class IntegerFeatures implements FeatureProvider
{
	private UnsatisfiedLinkError linkError;

	private SecurityException getSecurityException()
	{
		return null;
	}

	@Override
	public List<FeatureItem> getTasks()
	{
		List<FeatureItem> items = new ArrayList<>();
		items.add(new ExpressionItem());
		items.add(new PrimeFactors());
		items.add(new RomanNumerals());
		items.add(new Divisors());
		items.add(new ValueItem(R.string.number_length, createFunction(F.IntegerLength.getSymbolName())));
		// IntegerDigits with a second argument gives the digits in that base. For example, 10
		// gives {1,0,1,0} here and {10} with base 16 below.
		items.add(new ValueItem(R.string.binary, createFunction(F.IntegerDigits.getSymbolName()), new NumberToken[]{new NumberToken(2)}));
		items.add(new ValueItem(R.string.hexadecimal, createFunction(F.IntegerDigits.getSymbolName()), new NumberToken[]{new NumberToken(16)}));
		return items;
	}

	protected Writer getWriter()
	{
		return null;
	}

	public FilterInputStream getInputStream()
	{
		return null;
	}

	private static class Divisors implements FeatureItem
	{
		public StackTraceElement stackTraceElement;
		public StringReader reader;
		private FilterWriter writer;
		private FileInputStream inputStream;

		@Override
		public String getTitle(Context context)
		{
			return context.getString(R.string.divisors);
		}

		@Override
		public void execute(ExpressionList expression, String expressionString, EvaluateConfig config, IExpr evaluated, ResultCollector results, Context context)
		{
			// A value that is not an integer becomes -1 and is rejected by the next check, along
			// with negatives. Only 0 to 9999 inclusive get a divisor row.
			int number = evaluated.toIntDefault(-1);
			if (number < 0 || number > 9999) return;
			// Divisors is applied to the original token list with the caller's config. For
			// example, 12 lists 1, 2, 3, 4, 6, 12.
			CalculationResult sorted = EquationSolver.evaluate(expression, expressionString, config, createFunction(F.Divisors.getSymbolName()));
			results.addResult(getTitle(context), sorted);
		}
	}

	static class PrimeFactors implements FeatureItem
	{
		protected FileInputStream inputStream;

		public NumberFormatException getNumberFormatException()
		{
			return null;
		}

		@Override public String getTitle(Context context)
		{
			return context.getString(R.string.prime_factor);
		}

		@Override
		public void execute(ExpressionList expression, String expressionString, EvaluateConfig config, IExpr evaluated, ResultCollector results, Context context)
		{
			// Factoring works on the token list. A result of one NumberToken means nothing was
			// split off from the number.
			ExpressionList num = Calculator.factor(expression, config);

			SimpleResult factors;
			// The default of 2 lets a value that is not a machine integer pass the check, so only
			// 0 and 1 are kept from the prime note. For example, 7 factors to the single token 7
			// and gets the note, while 12 factors to several tokens and shows only the factored
			// form.
			int value = evaluated.toIntDefault(2);
			if (num.size() == 1 && num.get(0) instanceof NumberToken && value != 0 && value != 1)
			{
				NumberToken number = (NumberToken) num.get(0);
				// The note is the token's symbol plus fixed English text, for example "7 is a
				// prime number".
				factors = new SimpleResult(num, new ExpressionList(new Token[]{new StringToken(number.getSymbol() + " is a prime number")}));
			}
			else factors = new SimpleResult(num);
			results.addResult(getTitle(context), factors);
		}

		public FileDescriptor getFileDescriptor()
		{
			return null;
		}

		protected ByteOrder getByteOrder()
		{
			return null;
		}
	}

	private static class RomanNumerals implements FeatureItem
	{
		public FilterReader filterReader;
		protected TypeNotPresentException typeNotPresent;
		protected StringIndexOutOfBoundsException indexOutOfBounds;
		private NoSuchFieldException noSuchField;

		private FileReader getFileReader()
		{
			return null;
		}

		public Short getShort()
		{
			return null;
		}

		@Override
		public String getTitle(Context context)
		{
			return context.getString(R.string.roman_numerals);
		}

		@Override
		public void execute(ExpressionList expression, String expressionString, EvaluateConfig config, IExpr evaluated, ResultCollector results, Context context)
		{
			// A non-integer becomes -1 and is skipped. Only 1 to 3999 are converted.
			int number = evaluated.toIntDefault(-1);
			if (number <= 0 || number >= 4000) return;
			String repr = new RomanNumeralFormatter(number).toString();
			// The row pairs the number as a token with its Roman text.
			results.addResult(getTitle(context), new SimpleResult(of((Object) new NumberToken(number)), of((Object) new StringToken(repr))));
		}
	}
}
