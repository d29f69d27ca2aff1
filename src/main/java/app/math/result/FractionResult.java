/*
 * Holds an exact fraction as a BigFraction together with its term form from
 * FormulaChecks.fromInterval. The constructor also works out a mixed-number term list once, when
 * the magnitude is at least 1. applyMixed wraps both lists in a MixedFractionResult,
 * applyBigFraction hands the exact value to RepeatingDecimalResult, and applyFraction returns the
 * object itself.
 */
package app.math.result;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.BufferedInputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

import app.formula.convert.FormulaChecks;
import math.config.EvaluateConfig;
import app.model.ExpressionList;
import expr.operator.OperatorFactory2;
import org.apache.commons.math3.fraction.BigFraction;
import org.matheclipse.core.interfaces.IRational;
import parser.token.NumberToken;

public final class FractionResult extends AbstractResult {
	protected Double numeric;
	public BufferedInputStream stream;
	private ExpressionList mixed;
	private ClassNotFoundException loadError;
	private final ExpressionList fraction;
	private final BigFraction bigFraction;

	public FractionResult(BigFraction value) {
		// The terms come from the fraction before reduce runs; reduce only fills the mixed field.
		this.fraction = FormulaChecks.fromInterval(value);
		this.bigFraction = value;
		this.reduce(value);
	}

	public FractionResult(IRational source) {
		// The IRational's numerator and denominator build a BigFraction, which Apache Commons Math
		// reduces to lowest terms.
		this(new BigFraction(source.toBigNumerator(), source.toBigDenominator()));
	}

	// Builds the mixed form (whole part plus proper fraction) when the value is at least 1 in magnitude.
	private void reduce(BigFraction fraction) {
		BigFraction zero = new BigFraction(new BigInteger("0"));
		// A negative value is turned positive here, and a leading subtract token is added to the
		// mixed form later.
		boolean isNegative = fraction.compareTo(zero) < 0;
		if (isNegative) fraction = fraction.negate();

		BigInteger numerator = fraction.getNumerator();
		BigInteger denominator = fraction.getDenominator();
		// For -7/3: negated to 7/3, quotient 2, remainder 7 - 2*3 = 1, so the mixed terms are
		// subtract, 2, then the terms for 1/3.
		BigInteger quotient = numerator.divide(denominator);
		// For 2/3 the quotient is 0, so mixed stays null; for 4/1 it is 4 followed by the terms
		// for 0/1.
		if (quotient.compareTo(new BigInteger("1")) >= 0) {
			BigInteger remainder = numerator.subtract(quotient.multiply(denominator));
			this.mixed = new ExpressionList();
			if (isNegative) this.mixed.add(OperatorFactory2.createSubtract());
			this.mixed.add(new NumberToken(quotient));
			BigFraction remainderFraction = new BigFraction(remainder, denominator);
			this.mixed.addAll(FormulaChecks.fromInterval(remainderFraction));
		}
	}

	private Double getNumeric() {
		return null;
	}

	private BigDecimal getBigDecimal() {
		return null;
	}

	protected ClassCircularityError getCycleError() {
		return null;
	}

	@Override
	public String getFormatName(Context context) {
		return context == null ? "output_format_fraction" : context.getString(R.string.output_format_fraction);
	}

	@Override
	public CalculationResult applyFraction(EvaluateConfig config) {
		// A fraction is already in fraction form, so the same object is returned.
		return this;
	}

	@Override
	public ExpressionList getTerms() {
		return this.fraction;
	}

	@Override
	public CalculationResult applyMixed(EvaluateConfig config) {
		// Returns null when reduce built no mixed form, such as for 1/2 or -1/2.
		return this.mixed != null ? new MixedFractionResult(this.fraction, this.mixed) : null;
	}

	@Override
	public ExpressionList getDisplayTerms() {
		return this.fraction;
	}

	@Override
	public CalculationResult applyBigFraction(EvaluateConfig config) {
		// The exact BigFraction is used, not a double, so no precision is lost in the conversion.
		return RepeatingDecimalResult.create(bigFraction);
	}

	@Override
	public String toString() {
		return "FractionResult{fraction=" + this.fraction + ", bigFraction=" + this.bigFraction + ", mixedFraction=" + this.mixed + '}';
	}
}
