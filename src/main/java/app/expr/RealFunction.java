package app.expr;

/**
 * A real function of the variables of its context: its value at their current values, and its
 * derivative over one of them.
 */
public abstract class RealFunction {
	public abstract double evaluate();

	/**
	 * The derivative over the given variable, taken as a central difference around the
	 * variable's value at the time it is evaluated.
	 */
	public RealFunction derivative(final Variable variable) {
		final RealFunction function = this;
		return new RealFunction() {
			@Override
			public double evaluate() {
				double x = variable.getValue();
				double h = 1e-6 * Math.max(1, Math.abs(x));
				variable.setValue(x + h);
				double right = function.evaluate();
				variable.setValue(x - h);
				double left = function.evaluate();
				variable.setValue(x);
				return (right - left) / (2 * h);
			}

			@Override
			public String toString() {
				return "d(" + function + ")/d" + variable;
			}
		};
	}
}
