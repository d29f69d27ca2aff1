package app.expr;

/**
 * A leaf of the expression tree that holds its value.
 */
public interface Operand {
	public double getValue();
}
