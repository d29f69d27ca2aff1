package app.expr;

import java.io.Serializable;

/**
 * Being Serializable, every implementation's non-transient fields must be serializable too, or
 * writing the tree fails. Among the shown implementations, depth is 1 for a Constant and the
 * condition child's depth plus 1 for ConditionalNode. ConditionalNode addresses that child as
 * index - 1 and reads its condition from result before overwriting it.
 */
public interface Operation extends Serializable {
	/**
	 * @return the height or depth of the current "sub-tree".
	 */
	public int depth(Node node, int index);
	/**
	 * Compute the derivative of the subtree associated to this operation.<br/>
	 * In order to compute the derivative all the following sub-operation have to be evaluated:<br/>
	 * d(f(g(x)))/dx = f'(g(x)) * g'(x) or <br/>
	 * y = f(u), u = g(x) =>  dy/dx = (df/du) * (du/dx)<br/>
	 * d(f(x)*g(x))/dx = f'(x)*g(x) + g'(x)*f(x)<br/>
	 * d(f(x)/g(x))/dx = (f'(x)*g(x) - g'(x)*f(x)) / g(x)^2<br/>
	 * dx/dx = 1<br/>
	 * dk/dx = 0<br/>
	 * d(f(x))^n/dx = n * f(x)^(n-1) * df(x))/dx <br/>
	 * d(1/f(x))/dx = -1/(f(x))^2 *df(x))/dx<br/> 
	 * d(log(f(x))/dx = (1/f(x)) * df(x)/dx
	 * d(sin(f(x))/dx = cos(f(x)) * df(x)/dx
	 * etc.
	 * @param source is the node which triggered this derivation.
	 * @param index is an index to the children of source which defines the target of the derivative.
	 * @param target is the node which would contain the derivative.
	 * @param context is the environment which can be useful whenever incomplete operations
	 * such as ternary conditional operations like "cond ? thenPart : mayBeElsePart" shall be computed.
	 */
	public void differentiate(Node source, int index, Node target, Context2 context);
	/**
	 * Print only the top-most operation,
	 * Re-start recursion in the children as necessary.
	 * @param buffer is a reusable buffer whose content can be loaded directly into a parent or Node containing the current Operation.
	 */
	public void print(Node source, int index, StringBuffer buffer);
	/**
	 * Evaluate a complex expression.<br/>
	 * The metaphor here, relates on "walking the tree" or in general traversing the Abstract Syntax Tree or AST.
	 * @param result contains the value produced by the "latest" operation and receives
	 *  the evaluation yielded by the sub-tree rooted at the current node.
	 * @param trace records the conditions met along the way; may be null.
	 */
	public void evaluate(Result result, IntArrayList trace);
	/**
	 * Checks whether the function is defined for the provided context.<br/>
	 * If not, an exception will occur while computing its value.
	 * @see app.expr.Function#isDefinedFor(app.expr.Context2)
	 */
	public boolean isDefinedFor(Context2 context);
}
