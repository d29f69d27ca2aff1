/*
 * Holds a polar value as radius and angle term lists along with the input terms. buildTerms writes
 * the processed radius, the polar-angle operator and then the processed angle. It wraps the angle
 * in parentheses when its parsed priority is no higher than the operator's precedence.
 * applyDecimal returns the object itself.
 */
package app.math.result;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.InterruptedIOException;

import app.engine.eval.rules.AstParser;
import math.config.EvaluateConfig;
import app.math.token.TokenFactory;
import app.model.ExpressionList;
import app.settings.Element2;
import expr.operator.InfixOperator;
import expr.operator.OperatorFactory2;

public class PolarResult extends AbstractResult {
	private InterruptedIOException interruption;
	private final ExpressionList input5;
	private final ExpressionList radiusTerms;
	private final ExpressionList angleTerms;

	public PolarResult(ExpressionList input, ExpressionList radiusTerms, ExpressionList angleTerms) {
		// All three lists are wrapped in new ExpressionList objects.
		this.input5 = new ExpressionList(input);
		this.radiusTerms = new ExpressionList(radiusTerms);
		this.angleTerms = new ExpressionList(angleTerms);
	}

	public ExpressionList getRadiusTerms() {
		return this.radiusTerms;
	}

	@Override
	public ExpressionList buildTerms(Element2 settings) {
		ExpressionList exprs = new ExpressionList();
		exprs.addAll(this.postProcess(this.radiusTerms, settings));
		InfixOperator infixOperator = OperatorFactory2.createPolarAngle();
		exprs.add(infixOperator);

		// the angle is parenthesized when it binds no tighter than the angle operator
		try {
			// This comparison decides between the two branches; parsing runs on every build.
			if (AstParser.parseTokens(this.angleTerms).getPriority() <= infixOperator.getPrecedence()) {
				exprs.add(TokenFactory.createParenOpen());
				exprs.addAll(this.postProcess(this.angleTerms, settings));
				exprs.add(TokenFactory.createParenClose());
			} else {
				exprs.addAll(this.postProcess(this.angleTerms, settings));
			}
		} catch (Exception err) {
			exprs.addAll(this.postProcess(this.angleTerms, settings));
		}
		return exprs;
	}

	@Override
	public CalculationResult applyDecimal(EvaluateConfig config) {
		// The decimal conversion leaves a polar result unchanged.
		return this;
	}

	@Override
	public String getFormatName(Context context) {
		return context == null ? "output_format_polar" : context.getString(R.string.output_format_polar);
	}

	public ExpressionList getAngleTerms() {
		return this.angleTerms;
	}

	@Override
	public ExpressionList getTerms() {
		return this.input5;
	}

	@Override
	public ExpressionList getDisplayTerms() {
		// Rebuilt with null settings on every call, so the angle is parsed again each time.
		return this.buildTerms(null);
	}

	@Override
	public String toString() {
		return "PolarResult{radiusResult=" + this.radiusTerms + ", angleResult=" + this.angleTerms + ", input=" + this.input5 + '}';
	}
}
