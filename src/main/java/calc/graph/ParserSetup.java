/*
 * Fills a graph expression context with π under two names, e, and real functions over double
 * arguments; each lambda receives the call's arguments as an array. The helpers one and two check
 * the argument count before any value is read. A wrong count therefore throws
 * IllegalArgumentException instead of quietly using the first argument.
 */
package calc.graph;

import app.expr.Context2;

/**
 * Gives an expression context of the graph the constants and functions that a plotted function
 * may use. Angles are in radians.
 */
public final class ParserSetup {
	private ParserSetup() {
	}

	public static void registerDefaults(Context2 context) {
		context.addConstant("pi", Math.PI);
		context.addConstant("π", Math.PI);
		context.addConstant("e", Math.E);
		context.addFunction("sin", a -> Math.sin(one(a)));
		context.addFunction("cos", a -> Math.cos(one(a)));
		context.addFunction("tan", a -> Math.tan(one(a)));
		// cot is 1/tan in double arithmetic, so cot(0) gives Infinity rather than an error.
		context.addFunction("cot", a -> 1 / Math.tan(one(a)));
		context.addFunction("asin", a -> Math.asin(one(a)));
		context.addFunction("acos", a -> Math.acos(one(a)));
		context.addFunction("atan", a -> Math.atan(one(a)));
		context.addFunction("sinh", a -> Math.sinh(one(a)));
		context.addFunction("cosh", a -> Math.cosh(one(a)));
		context.addFunction("tanh", a -> Math.tanh(one(a)));
		context.addFunction("sqrt", a -> Math.sqrt(one(a)));
		context.addFunction("cbrt", a -> Math.cbrt(one(a)));
		context.addFunction("abs", a -> Math.abs(one(a)));
		context.addFunction("exp", a -> Math.exp(one(a)));
		context.addFunction("ln", a -> Math.log(one(a)));
		// log(x) is the common logarithm, log(b, x) the one of base b
		context.addFunction("log", a -> a.length == 2 ? Math.log(a[1]) / Math.log(a[0]) : Math.log10(one(a)));
		context.addFunction("floor", a -> Math.floor(one(a)));
		context.addFunction("ceil", a -> Math.ceil(one(a)));
		// rint rounds halves to the even neighbour, so round(2.5) gives 2 and round(3.5) gives 4.
		context.addFunction("round", a -> Math.rint(one(a)));
		context.addFunction("sign", a -> Math.signum(one(a)));
		// two only checks the count and returns the same array, so a[1] is read after the check
		// has passed.
		context.addFunction("min", a -> Math.min(two(a)[0], a[1]));
		context.addFunction("max", a -> Math.max(two(a)[0], a[1]));
	}

	private static double one(double[] args) {
		if (args.length != 1) throw new IllegalArgumentException("one argument expected");
		return args[0];
	}

	private static double[] two(double[] args) {
		if (args.length != 2) throw new IllegalArgumentException("two arguments expected");
		return args;
	}
}
