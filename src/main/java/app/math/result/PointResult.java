/*
 * Holds an x and y pair as two term lists along with the terms it came from. buildTerms joins
 * "x=", the processed x terms, " ; y=" and the processed y terms. getDisplayTerms makes that same
 * list with null settings.
 */
package app.math.result;

import java.io.ByteArrayInputStream;

import app.model.ExpressionList;
import app.settings.Element2;
import math.expr.token.StringToken;

public class PointResult extends AbstractResult {
	protected ByteArrayInputStream byteStream;
	protected UnsupportedOperationException unsupported;
	protected Runtime runtime;
	private final ExpressionList terms;
	private final ExpressionList xTerms;
	private final ExpressionList yTerms;

	public PointResult(ExpressionList terms, ExpressionList xTerms, ExpressionList yTerms) {
		// Only the source terms are wrapped in a new list; the x and y lists are stored as given.
		this.terms = new ExpressionList(terms);
		this.xTerms = xTerms;
		this.yTerms = yTerms;
	}

	private ByteArrayInputStream getByteStream() {
		return null;
	}

	public ExpressionList getXTerms() {
		return this.xTerms;
	}

	@Override
	public ExpressionList buildTerms(Element2 settings) {
		ExpressionList exprs = new ExpressionList();
		exprs.add(new StringToken("x="));
		// postProcess runs on each coordinate separately, so the two labels are never passed
		// through it.
		exprs.addAll(this.postProcess(this.xTerms, settings));
		exprs.add(new StringToken(" ; y="));
		exprs.addAll(this.postProcess(this.yTerms, settings));
		return exprs;
	}

	public ExpressionList getYTerms() {
		return this.yTerms;
	}

	@Override
	public ExpressionList getTerms() {
		return this.terms;
	}

	@Override
	public ExpressionList getDisplayTerms() {
		// The display list is rebuilt on every call, with null settings.
		return this.buildTerms(null);
	}

	public UnsupportedOperationException getUnsupportedOp() {
		return null;
	}

	protected StrictMath getMath() {
		return null;
	}
}
