package app.expr;

/**
 * An expression compiled by its context into a code of operations run on a stack: a code word of
 * 0 or more pushes that operand, a negative one is an operator (see the constants), and a
 * function call is followed by the number of its arguments. A relation ends with its operator.
 */
public class CompiledFunction extends RealFunction {
	public static final int ADD = -1, SUBTRACT = -2, MULTIPLY = -3, DIVIDE = -4, POWER = -5, NEGATE = -6;
	public static final int EQUAL = -7, LESS = -8, GREATER = -9, LESS_EQUAL = -10, GREATER_EQUAL = -11;
	/** A call of function i is the word CALL - i. */
	public static final int CALL = -20;

	private final String source;
	private final int[] code;
	private final int length;
	private final Operand[] operands;
	private final Context2.Builtin[] functions;
	private final double[] stack;

	CompiledFunction(String source, int[] code, int length, Operand[] operands, Context2.Builtin[] functions, int depth) {
		this.source = source;
		this.code = code;
		this.length = length;
		this.operands = operands;
		this.functions = functions;
		this.stack = new double[Math.max(1, depth)];
	}

	/** The number of code words. */
	public int getLength() {
		return length;
	}

	public int[] getCode() {
		return code;
	}

	@Override
	public double evaluate() {
		double[] s = stack;
		int top = -1;
		for (int pc = 0; pc < length; pc++) {
			int op = code[pc];
			if (op >= 0) {
				s[++top] = operands[op].getValue();
			} else if (op <= CALL) {
				int count = code[++pc];
				double[] args = new double[count];
				top -= count;
				System.arraycopy(s, top + 1, args, 0, count);
				s[++top] = functions[CALL - op].call(args);
			} else if (op == NEGATE) {
				s[top] = -s[top];
			} else {
				double b = s[top--];
				double a = s[top];
				double r;
				switch (op) {
					case ADD: r = a + b; break;
					case SUBTRACT: r = a - b; break;
					case MULTIPLY: r = a * b; break;
					case DIVIDE: r = a / b; break;
					case POWER: r = power(a, b); break;
					case EQUAL: r = a == b ? 1 : 0; break;
					case LESS: r = a < b ? 1 : 0; break;
					case GREATER: r = a > b ? 1 : 0; break;
					case LESS_EQUAL: r = a <= b ? 1 : 0; break;
					case GREATER_EQUAL: r = a >= b ? 1 : 0; break;
					default: throw new IllegalStateException("operation " + op);
				}
				s[top] = r;
			}
		}
		return s[0];
	}

	/** Real powers; a negative base with an odd root as exponent, such as x^(1/3), stays real. */
	private static double power(double a, double b) {
		if (a < 0 && b != Math.rint(b)) {
			double inverse = 1 / b;
			if (Math.abs(inverse - Math.rint(inverse)) < 1e-9 && ((long) Math.rint(inverse)) % 2 != 0) {
				return -Math.pow(-a, b);
			}
		}
		return Math.pow(a, b);
	}

	@Override
	public String toString() {
		return source;
	}
}
