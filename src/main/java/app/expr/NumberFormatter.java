package app.expr;

/**
 * Prints the numbers of the expression tree: whole numbers without a fraction part.
 */
public class NumberFormatter {
	private NumberFormatter() {}

	public static String format(double value) {
		if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15) {
			return Long.toString((long) value);
		}
		return Double.toString(value);
	}
}
