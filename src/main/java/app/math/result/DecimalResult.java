/*
 * Wraps one double. getTerms and getDisplayTerms both give a single unformatted NumberToken, while
 * buildTerms formats the value through ExpandSolver with the given settings. The decimal
 * conversion forces the config to DECIMAL before delegating to the superclass, and the fraction,
 * mixed and big-fraction conversions return null.
 */
package app.math.result;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.FilterReader;
import java.io.StringWriter;

import app.format.DecimalFormatType;
import app.format.ExpandSolver;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import app.model.ExpressionList;
import app.settings.Element2;
import math.expr.token.Token;
import parser.token.NumberToken;

public class DecimalResult extends AbstractResult {
	private final double value;

	public DecimalResult(double value) {
		this.value = value;
	}

	private Thread getWorker() {
		return null;
	}

	@Override
	public ExpressionList buildTerms(Element2 settings) {
		// Settings go straight to ExpandSolver with the NORMAL decimal format type; the raw value
		// is not changed.
		return ExpandSolver.formatWithOptions(new NumberToken(this.value), DecimalFormatType.NORMAL, settings);
	}

	@Override
	public CalculationResult applyDecimal(EvaluateConfig config) {
		// The passed config is changed to DECIMAL before the superclass reads it.
		config.setCalculateType(CalculateType.DECIMAL);
		return super.applyDecimal(config);
	}

	protected FilterReader getReader() {
		return null;
	}

	@Override
	public String getFormatName(Context context) {
		// There is no null check here, so a Context must be supplied.
		return context.getString(R.string.output_format_decimal);
	}

	@Override
	public CalculationResult applyFraction(EvaluateConfig config) {
		// This conversion, the mixed one and the big-fraction one all return null for a decimal
		// value.
		return null;
	}

	protected StringWriter getWriter() {
		return null;
	}

	@Override
	public ExpressionList getTerms() {
		// A new one-token list is built on each call from the unformatted value.
		return new ExpressionList(new Token[]{new NumberToken(Double.valueOf(this.value))});
	}

	@Override
	public CalculationResult applyMixed(EvaluateConfig config) {
		return null;
	}

	@Override
	public ExpressionList getDisplayTerms() {
		return new ExpressionList(new Token[]{new NumberToken(Double.valueOf(this.value))});
	}

	@Override
	public CalculationResult applyBigFraction(EvaluateConfig config) {
		return null;
	}
}
