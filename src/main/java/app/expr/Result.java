package app.expr;

/**
 * The value that the operations of a node hand on to each other while it is evaluated.
 */
public class Result {
	private double value;

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
