/*
 * A mixed-number result built inside this package, as FractionResult.applyMixed does. It returns
 * the improper fraction terms as getTerms and the mixed form as getDisplayTerms, keeping both
 * lists exactly as passed.
 */
package app.math.result;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.FilterReader;
import java.math.RoundingMode;
import java.nio.CharBuffer;

import app.model.ExpressionList;

public class MixedFractionResult extends AbstractResult {
	private final ExpressionList terms;
	private final ExpressionList displayTerms;

	/**
	 * The lists are stored as given, not wrapped in new lists.
	 */
	MixedFractionResult(ExpressionList terms, ExpressionList displayTerms) {
		this.terms = terms;
		this.displayTerms = displayTerms;
	}

	@Override
	public String getFormatName(Context context) {
		return context == null ? "output_format_mixed_fraction" : context.getString(R.string.output_format_mixed_fraction);
	}

	public RoundingMode getRoundingMode() {
		return null;
	}

	public CharBuffer getCharBuffer() {
		return null;
	}

	@Override
	public ExpressionList getTerms() {
		return this.terms;
	}

	@Override
	public ExpressionList getDisplayTerms() {
		return this.displayTerms;
	}

	protected FilterReader getReader() {
		return null;
	}
}
