/*
 * A SimpleResult over an expression that stays in symbolic form. The constructor turns off
 * rationalizing on every NumberToken in the given list. applySymbolic returns the object itself,
 * the other conversions return null, both exactness flags are false and the format name is empty.
 */
package app.math.result;

import android.content.Context;

import java.io.CharArrayReader;
import java.io.FileReader;
import java.math.BigDecimal;
import java.nio.BufferOverflowException;
import java.nio.DoubleBuffer;

import math.config.EvaluateConfig;
import app.model.ExpressionList;
import math.expr.token.Token;
import parser.token.NumberToken;

public class ExpressionResult extends SimpleResult {
	public BigDecimal bigValue;
	public Short shortCode;
	public CharArrayReader charReader;
	public DoubleBuffer doubleBuffer;

	public ExpressionResult(ExpressionList expressions) {
		super(expressions);

		// numbers are shown as they are, without turning them into fractions
		for (Token token : expressions) {
			// This changes the token objects in the caller's list in place, not copies of them.
			if (token instanceof NumberToken) {
				((NumberToken) token).setRationalize(false);
			}
		}

	}

	@Override
	public CalculationResult applyDecimal(EvaluateConfig config) {
		// The decimal, fraction, mixed, big-fraction and polar conversions all return null; only
		// applySymbolic returns a result.
		return null;
	}

	@Override
	public String getFormatName(Context context) {
		// The name is empty whether or not a Context is given.
		return "";
	}

	protected BufferOverflowException getOverflow() {
		return null;
	}

	@Override
	public CalculationResult applyFraction(EvaluateConfig config) {
		return null;
	}

	public FileReader getFileReader() {
		return null;
	}

	@Override
	public CalculationResult applyMixed(EvaluateConfig config) {
		return null;
	}

	@Override
	public CalculationResult applyBigFraction(EvaluateConfig config) {
		return null;
	}

	@Override
	public CalculationResult applySymbolic(EvaluateConfig config) {
		return this;
	}

	@Override
	public CalculationResult applyPolar(EvaluateConfig config) {
		return null;
	}

	@Override
	public boolean isExact() {
		// Both this flag and isApproximate report false.
		return false;
	}

	@Override
	public boolean isApproximate() {
		return false;
	}

	@Override
	public String toString() {
		// A one-element result prints just that element; longer ones print as a list.
		return result.size() == 1 ? result.get(0).toString() : result.toString();
	}
}
