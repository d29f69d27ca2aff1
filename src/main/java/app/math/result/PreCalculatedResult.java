/*
 * Holds both a symbolic and a numeric term list, and a flag that picks which one the terms, the
 * display and buildTerms use. applyFraction and applySymbolic each return a new result over the
 * same two lists, with the flag set to true and false in turn. The decimal, mixed, big-fraction
 * and polar conversions return null. equals and hashCode compare both lists and the flag.
 */
package app.math.result;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

import math.config.EvaluateConfig;
import app.model.ExpressionList;
import app.settings.Element2;

public class PreCalculatedResult extends AbstractResult {
	private ExpressionList numeric;
	private ExpressionList symbolic;
	private boolean symbolicMode;

	/**
	 * The symbolic list comes first in the arguments, though it is stored second.
	 */
	public PreCalculatedResult(ExpressionList symbolicExprs, ExpressionList numericExprs, boolean symbolicMode) {
		this.numeric = numericExprs;
		this.symbolic = symbolicExprs;
		this.symbolicMode = symbolicMode;
	}

	@Override
	public ExpressionList buildTerms(Element2 settings) {
		// The list the flag picks goes through postProcess with the given settings.
		return this.postProcess(this.symbolicMode ? this.symbolic : this.numeric, settings);
	}

	@Override
	public CalculationResult applyDecimal(EvaluateConfig config) {
		return null;
	}

	protected CloneNotSupportedException getCloneError() {
		return null;
	}

	@Override
	public String getFormatName(Context context) {
		// With no Context the raw "Symbolic" or "Numeric" text is returned; otherwise the fraction
		// or decimal resource string is used.
		return context == null ? (this.symbolicMode ? "Symbolic" : "Numeric") : context.getString(this.symbolicMode ? R.string.output_format_fraction : R.string.output_format_decimal);
	}

	@Override
	public CalculationResult applyFraction(EvaluateConfig config) {
		// The new result shares both lists with this one and only sets the flag to true.
		return new PreCalculatedResult(this.symbolic, this.numeric, true);
	}

	@Override
	public ExpressionList getTerms() {
		return this.symbolicMode ? this.symbolic : this.numeric;
	}

	@Override
	public CalculationResult applyMixed(EvaluateConfig config) {
		return null;
	}

	@Override
	public ExpressionList getDisplayTerms() {
		return this.symbolicMode ? this.symbolic : this.numeric;
	}

	@Override
	public CalculationResult applyBigFraction(EvaluateConfig config) {
		return null;
	}

	@Override
	public CalculationResult applySymbolic(EvaluateConfig config) {
		// This returns the same lists with the flag set to false, so the numeric list is selected.
		return new PreCalculatedResult(this.symbolic, this.numeric, false);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o != null && this.getClass() == o.getClass()) {
			// The superclass equality must also hold before the fields are compared.
			if (!super.equals(o)) {
				return false;
			} else {
				PreCalculatedResult that = (PreCalculatedResult) o;
				if (this.symbolicMode != that.symbolicMode) {
					return false;
				} else if (!this.numeric.equals(that.numeric)) {
					return false;
				} else {
					return this.symbolic.equals(that.symbolic);
				}
			}
		} else {
			return false;
		}
	}

	@Override
	public CalculationResult applyPolar(EvaluateConfig config) {
		return null;
	}

	@Override
	public int hashCode() {
		// Both lists must be non-null here; they are mixed in with the multiplier 31 and the flag
		// adds 1 or 0.
		int result = this.numeric.hashCode();
		result = 31 * result + this.symbolic.hashCode();
		result = 31 * result + (this.symbolicMode ? 1 : 0);
		return result;
	}

	@Override
	public boolean isExact() {
		return false;
	}

	@Override
	public boolean isApproximate() {
		return false;
	}

	@Override
	public String toString() {
		return "PreCalculatedResult{numeric=" + this.numeric + ", symbolic=" + this.symbolic + ", isSymbolic=" + this.symbolicMode + '}';
	}
}
