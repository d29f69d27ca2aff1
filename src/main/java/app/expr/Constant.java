package app.expr;

public class Constant implements Function, Operation, Operand {
	protected double value;
	private String label;
	/**
	 * This constructor leaves the label null, so toString prints the formatted value.
	 */
	public Constant(double value) { // TODO format number.
		super();
		this.value = value;
	}
	public Constant(String label, double value) {
		// TODO clean up and "trim" the label.
		setLabel(label);
		this.value = value;
	}
	@Override
	public double evaluate(IntArrayList trace) {
		return value;
	}
	@Override
	public int depth(Node node, int index) {
		// A leaf, so its depth is 1.
		return 1;
	}
	@Override
	public String getLabel() {
		return label;
	}
	@Override
	public void differentiate(Node node, int index, Node newNode, Context2 context) {
		// A constant's derivative is always zero, whatever the variable.
		newNode.setConstant(0.0);
	}
	@Override
	/**
	 * There is no use to test if the context is defined.
	 * This is a continuous function by definition.
	 * @see app.expr.Function#isDefinedFor(app.expr.Context2)
	 */
	public boolean isDefinedFor(Context2 context) {
		return true;
	}
	@Override
	public void print(Node node, int index, StringBuffer sb) {
		sb.append(toString());
	}
	@Override
	public void evaluate(Result result, IntArrayList trace) {
		// Ignores the incoming result value and any trace.
		result.setValue(getValue());
	}
	public void setLabel(String label) {
		this.label = label;
	}
	@Override
	public double getValue() {
		return value;
	}
	@Override
	/**
	 * Gets the derivative of a constant over a certain variable.
	 * Always 0.
	 * @return the corresponding derivative.
	 * @see app.expr.Function#derivative(app.expr.Context2)
	 */
	public Function derivative(Context2 context) {
		return new Constant(0);
	}
	@Override
	public String toString() {
		// A label, when set, is printed instead of the number.
		return label != null ? label: NumberFormatter.format(value);
	}
}
