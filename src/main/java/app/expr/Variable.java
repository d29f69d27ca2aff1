package app.expr;

/**
 * A named value of an expression, such as x or t: the plots set it before each evaluation.
 */
public class Variable implements Operand {
	private final String name;
	private double value;

	public Variable(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setValue(double value) {
		this.value = value;
	}

	@Override
	public double getValue() {
		return value;
	}

	@Override
	public String toString() {
		return name;
	}
}
