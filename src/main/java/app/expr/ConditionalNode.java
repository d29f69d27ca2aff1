package app.expr;

public class ConditionalNode implements Operation {
	private Node thenNode, elseNode;

	public ConditionalNode(Node thenNode, Node elseNode) {
		this.thenNode = thenNode;
		this.elseNode = elseNode;
	}

	@Override
	public int depth(Node node, int index) {
		// Only the condition child's depth counts; the branches are not measured.
		return node.childDepth(index - 1) + 1;
	}

	@Override
	public void differentiate(Node node, int index, Node target, Context2 context) {
		node.setChild(index - 1, target);
		Node diffThen = (Node)thenNode.derivative(context);
		Node diffElse = elseNode == null ? null: (Node)elseNode.derivative(context);
		target.setOperation(new ConditionalNode(diffThen, diffElse));
	}

	@Override
	public void print(Node node, int index, StringBuffer sb) {
		sb.append('(');
		node.printChild(index - 1, sb);
		sb.append(") ? (");
		sb.append(thenNode.toString());
		sb.append(')');
		if(elseNode != null) {
			sb.append(" : (");
			sb.append(elseNode.toString());
			sb.append(')');
		}
	}

	/**
	 * Evaluate a conditional branch "cond ? byConditionTrue: byConditionFalse"
	 * @see app.expr.Operation#evaluate(app.expr.Result, app.expr.IntArrayList)
	 */
	@Override
	public void evaluate(Result result, IntArrayList trace) {
		// The condition is the value the condition child left in result; any nonzero value counts
		// as true.
		double condition = result.getValue();
		if(trace != null) {
			// The trace stores the condition truncated to int; a nonzero value that truncates to 0,
			// e.g. 0.7, is recorded as 1 so it still reads as true.
			trace.append(condition != 0 && (int)condition == 0 ? 1 : (int)condition);
		}
		double res;
		if(condition != 0) { // condition is true 
			res = thenNode.evaluate(trace);
		} else {
			// A false condition with no else branch yields NaN.
			res = (elseNode == null ? Double.NaN: elseNode.evaluate(trace));
		}
		result.setValue(res);
	}

	@Override
	/**
	 * Ternary operator:
	 * ( condition ) ? then_part: may_be_else_part
	 */
	public boolean isDefinedFor(Context2 context) {
		// Defined when either branch is defined.
		return thenNode.isDefinedFor(context) || (elseNode != null && elseNode.isDefinedFor(context)); 
	}
	
}
