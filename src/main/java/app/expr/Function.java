package app.expr;

public interface Function extends Expression {
	/**
	 * A straight evaluation only returns the final result.
	 *
	 */
	public double evaluate(IntArrayList trace);
	/**
	 * Checks whether the function is defined for the provided context.<br/>
	 * If not, an exception will occur while computing its value.
	 */
	public boolean isDefinedFor(Context2 context);
	/**
	 * Compute the derivative of the corresponding expression.<br/>
	 * In the case of constants, return 0.0<br/>
	 * In the case more complex functions, implement the general rules.<br/> 
	 * @param context is the context which allows for evaluation of some operations.
	 * @return the analytic derivate of a function.
	 */
	public Function derivative(Context2 context);
	/**
	 * Redeclared so implementations render the expression; ConditionalNode prints its branches
	 * through it.
	 */
	public String toString();
}
