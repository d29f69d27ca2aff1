/*
 * Wraps a list of GraphItem entries that getUnits returns as given, in place of term lists.
 */
package app.math.result;

import java.nio.BufferOverflowException;
import java.nio.IntBuffer;
import java.util.List;

import app.model.ExpressionList;
import calc.graph.plot.GraphItem;
import math.error.InvalidStateException;

public class TermListResult extends AbstractResult {
	public StringBuffer buffer;
	private List<GraphItem> units;

	public TermListResult(List<GraphItem> units) {
		this.units = units;
	}

	public List<GraphItem> getUnits() {
		return units;
	}

	public BufferOverflowException getOverflowError() {
		return null;
	}

	@Override
	public ExpressionList getTerms() {
		// Both term accessors throw InvalidStateException, so callers must read getUnits instead
		// of asking for terms as with other results.
		throw new InvalidStateException();
	}

	@Override
	public ExpressionList getDisplayTerms() {
		throw new InvalidStateException();
	}

	public IntBuffer getIndexBuffer() {
		return null;
	}
}
