package app.expr;

/**
 * Something of the expression tree that can be printed under a label.
 */
public interface Expression {
	public String getLabel();
}
