/*
 * Keeps R as the stored terms and builds a display list that joins RName, a "; " separator, an
 * "R=" label and then O, in that order. The display list is assembled once in the constructor, and
 * neither list is rebuilt from settings.
 */
package app.math.result;

import java.io.InputStreamReader;
import java.io.PrintWriter;

import app.model.ExpressionList;
import math.expr.token.StringToken;

public class LabeledResult extends AbstractResult {
	public PrintWriter writer;
	protected Error problem;
	private ProcessBuilder builder;
	private Throwable cause;
	private final ExpressionList base;
	private final ExpressionList labeled;

	/**
	 * Only R is wrapped as the stored terms; RName and O are copied into the display list by
	 * addAll.
	 */
	public LabeledResult(ExpressionList R, ExpressionList RName, ExpressionList O) {
		this.base = new ExpressionList(R);
		this.labeled = new ExpressionList();
		this.labeled.addAll(RName);
		this.labeled.add(new StringToken("; "));
		this.labeled.add(new StringToken("R="));
		this.labeled.addAll(O);
	}

	public InputStreamReader getReader() {
		return null;
	}

	public NoSuchMethodException getLookupError() {
		return null;
	}

	@Override
	public ExpressionList getTerms() {
		return this.base;
	}

	@Override
	public ExpressionList getDisplayTerms() {
		return this.labeled;
	}
}
