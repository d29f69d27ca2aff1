package app.expr;

import java.util.ArrayList;

/**
 * An expression as the sequence of its operations in evaluation order: each operation works on the
 * result the ones before it left, and the last one stands for the whole node. An operation at
 * index i reaches the sub-expression before it as the child i - 1.
 */
public class Node implements Function {
	private final ArrayList<Operation> operations = new ArrayList<>();

	/** Appends an operation */
	public void setOperation(Operation operation) {
		operations.add(operation);
	}

	/** Appends a constant */
	public void setConstant(double value) {
		operations.add(new Constant(value));
	}

	/** Copies the operations up to and including index into target */
	public void setChild(int index, Node target) {
		for (int i = 0; i <= index; i++) {
			target.setOperation(operations.get(i));
		}
	}

	public int childDepth(int index) {
		return operations.get(index).depth(this, index);
	}

	public void printChild(int index, StringBuffer sb) {
		operations.get(index).print(this, index, sb);
	}

	@Override
	public double evaluate(IntArrayList trace) {
		Result result = new Result();
		for (Operation operation : operations) {
			operation.evaluate(result, trace);
		}
		return result.getValue();
	}

	@Override
	public boolean isDefinedFor(Context2 context) {
		return operations.get(last()).isDefinedFor(context);
	}

	@Override
	public Function derivative(Context2 context) {
		Node target = new Node();
		operations.get(last()).differentiate(this, last(), target, context);
		return target;
	}

	@Override
	public String getLabel() {
		return toString();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		printChild(last(), sb);
		return sb.toString();
	}

	private int last() {
		return operations.size() - 1;
	}
}
