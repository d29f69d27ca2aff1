/*
 * Holds a complex value as real and imaginary doubles together with a term list. When no list is
 * passed, the constructor builds one that spells out the value. getTerms returns that stored list.
 * getDisplayTerms and buildTerms instead format each part through ExpandSolver and append the
 * imaginary constant without a multiply token.
 */
package app.math.result;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.File;

import app.format.DecimalFormatType;
import app.format.ExpandSolver;
import app.math.symbol.ConstantFactory;
import app.model.ExpressionList;
import app.settings.Element2;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import expr.operator.OperatorFactory2;
import parser.token.NumberToken;

public class ComplexResult extends AbstractResult {
	public Long tag;
	public TypeNotPresentException failure;
	protected Cloneable extra;
	private NullPointerException pendingError;
	private final ExpressionList terms;
	private final double real;
	private final double imag;

	public ComplexResult(double real, double imag) {
		// Passing null makes the other constructor generate the stored terms from the two numbers.
		this(null, real, imag);
	}

	public ComplexResult(ExpressionList exp, double real, double imag) {
		if (exp == null) {
			// real + imag * i
			exp = new ExpressionList();
			exp.add(new NumberToken(real));
			exp.add(OperatorFactory2.createPlus());
			exp.add(new NumberToken(imag));
			exp.add(OperatorFactory2.createMultiply());
			exp.add(ConstantFactory.imaginary());
		}

		this.terms = new ExpressionList(exp);
		this.real = real;
		this.imag = imag;
	}

	private File resolveFile() {
		return null;
	}

	@Override
	public ExpressionList buildTerms(Element2 settings) {
		// The real part is formatted, then an operator, then the imaginary part, then the
		// imaginary constant; settings may be null, as getDisplayTerms passes.
		ExpressionList exp = new ExpressionList();
		exp.addAll(ExpandSolver.formatWithOptions(new NumberToken(real), DecimalFormatType.NORMAL, settings));
		// The plus token is added only when imag is zero or more; for imag = -2 no operator token
		// is put between the two formatted parts.
		if (imag >= 0) exp.add(OperatorFactory2.createPlus());
		exp.addAll(ExpandSolver.formatWithOptions(new NumberToken(imag), DecimalFormatType.NORMAL, settings));
		exp.add(ConstantFactory.imaginary());
		return exp;
	}

	@Override
	public CalculationResult applyDecimal(EvaluateConfig config) {
		// This changes the caller's config to DECIMAL before the superclass conversion reads it.
		config.setCalculateType(CalculateType.DECIMAL);
		return super.applyDecimal(config);
	}

	public Float getScale() {
		return null;
	}

	@Override
	public String getFormatName(Context context) {
		// Without a Context the resource key text itself is returned, so this works outside
		// Android resources.
		return context == null ? "output_format_numeric_complex" : context.getString(R.string.output_format_numeric_complex);
	}

	@Override
	public ExpressionList getTerms() {
		return this.terms;
	}

	@Override
	public ExpressionList getDisplayTerms() {
		return this.buildTerms(null);
	}
}
