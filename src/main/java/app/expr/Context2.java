/*
 * Holds the names that expressions may use and compiles text into postfix stack code by recursive
 * descent. Variables and constants share one map of operands, and each function's index in the
 * order it was added becomes its CALL word. The compiler's levels nest from relation through
 * expression, term, unary and power down to primary, and each level emits its operands before its
 * operator. While emitting, it tracks the running stack depth, and the highest depth sizes the
 * stack of the compiled function, which takes a copy of the function list as it stands at compile
 * time.
 */
package app.expr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The environment of expressions: the variables, constants and functions they may name, and the
 * compiler that turns a text such as "2x^2 + sin(x)" or "x^2 + y^2 <= 4" into a
 * {@link CompiledFunction}. Multiplication may be left out ("2x", "3(x+1)", "xy"), ² and ³ are
 * powers, and a function takes its argument in brackets or as the factor after it ("sin x").
 */
public class Context2 {
	/** A function of the context, called with the values of its arguments. */
	public interface Builtin {
		double call(double[] args);
	}

	/**
	 * Variables and constants share this map, so adding either under an existing name replaces the
	 * earlier one.
	 */
	private final Map<String, Operand> operands;
	private final Map<String, Integer> functionIndex = new HashMap<>();
	private final List<Builtin> functions = new ArrayList<>();

	public Context2() {
		this(16);
	}

	/** @param capacity the number of names the context expects to hold */
	public Context2(int capacity) {
		operands = new HashMap<>(capacity);
	}

	public void addVariable(Variable variable) {
		operands.put(variable.getName(), variable);
	}

	public void addConstant(String name, double value) {
		operands.put(name, new Constant(name, value));
	}

	public void addFunction(String name, Builtin function) {
		// The index is the list size before adding. A name added twice maps to its later function,
		// while the earlier one stays in the list.
		functionIndex.put(name, functions.size());
		functions.add(function);
	}

	/**
	 * Compiles an expression or a relation (=, <, >, <=, >=, ≤, ≥).
	 * @throws IllegalArgumentException when the text is no valid expression of this context
	 */
	public CompiledFunction compile(String text) {
		return new Compiler(text).compile();
	}

	private class Compiler {
		private final String text;
		private int pos;
		private int[] code = new int[16];
		private int length;
		private int depth, maxDepth;
		private final List<Operand> used = new ArrayList<>();

		Compiler(String text) {
			if (text == null) throw new IllegalArgumentException("no expression");
			this.text = text;
		}

		CompiledFunction compile() {
			relation();
			skipSpaces();
			if (pos < text.length()) throw error("unexpected '" + text.charAt(pos) + "'");
			return new CompiledFunction(text, code, length, used.toArray(new Operand[0]),
					functions.toArray(new Builtin[0]), maxDepth);
		}

		private IllegalArgumentException error(String message) {
			return new IllegalArgumentException(message + " at " + pos + " in \"" + text + "\"");
		}

		/**
		 * stackChange is the word's net effect on the evaluation stack. When the code array is
		 * full, it is doubled and copied.
		 */
		private void emit(int word, int stackChange) {
			if (length == code.length) {
				int[] grown = new int[length * 2];
				System.arraycopy(code, 0, grown, 0, length);
				code = grown;
			}
			code[length++] = word;
			depth += stackChange;
			maxDepth = Math.max(maxDepth, depth);
		}

		/**
		 * Each distinct operand, found by equals, gets one slot in used, and the code word is that
		 * slot's index, so every code word of 0 or more is such an index.
		 */
		private void push(Operand operand) {
			int index = used.indexOf(operand);
			if (index < 0) {
				index = used.size();
				used.add(operand);
			}
			emit(index, 1);
		}

		private void skipSpaces() {
			while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
		}

		private char peek() {
			skipSpaces();
			return pos < text.length() ? text.charAt(pos) : 0;
		}

		private boolean accept(String token) {
			skipSpaces();
			if (text.startsWith(token, pos)) {
				pos += token.length();
				return true;
			}
			return false;
		}

		/**
		 * Only one comparison is taken. In a<b<c, the second '<' is left over, and compile reports
		 * it as unexpected.
		 */
		private void relation() {
			expression();
			int op;
			// Two-character operators are tried first; otherwise "<=" would be read as '<'
			// followed by an '=' that cannot start an operand.
			if (accept("<=") || accept("≤")) op = CompiledFunction.LESS_EQUAL;
			else if (accept(">=") || accept("≥")) op = CompiledFunction.GREATER_EQUAL;
			else if (accept("=")) op = CompiledFunction.EQUAL;
			else if (accept("<")) op = CompiledFunction.LESS;
			else if (accept(">")) op = CompiledFunction.GREATER;
			else return;
			expression();
			emit(op, -1);
		}

		private void expression() {
			term();
			while (true) {
				if (accept("+")) {
					term();
					emit(CompiledFunction.ADD, -1);
				} else if (accept("-") || accept("−")) {
					term();
					emit(CompiledFunction.SUBTRACT, -1);
				} else {
					return;
				}
			}
		}

		private void term() {
			unary();
			while (true) {
				if (accept("*") || accept("×") || accept("·")) {
					unary();
					emit(CompiledFunction.MULTIPLY, -1);
				} else if (accept("/") || accept("÷")) {
					unary();
					emit(CompiledFunction.DIVIDE, -1);
				} else if (startsFactor(peek())) {
					power();
					emit(CompiledFunction.MULTIPLY, -1);
				} else {
					return;
				}
			}
		}

		private boolean startsFactor(char c) {
			return c == '(' || c == '√' || c == '.' || Character.isLetterOrDigit(c);
		}

		private void unary() {
			if (accept("-") || accept("−")) {
				unary();
				emit(CompiledFunction.NEGATE, 0);
			} else if (accept("+")) {
				unary();
			} else {
				power();
			}
		}

		/**
		 * The right side of '^' goes through unary and so through power again before the loop
		 * ends. 2^3^2 is therefore 2^(3^2), and 2^-1 is allowed. Since unary negates after power,
		 * -x^2 is -(x^2).
		 */
		private void power() {
			primary();
			while (true) {
				if (accept("²")) {
					push(new Constant(2));
					emit(CompiledFunction.POWER, -1);
				} else if (accept("³")) {
					push(new Constant(3));
					emit(CompiledFunction.POWER, -1);
				} else if (accept("^")) {
					unary();
					emit(CompiledFunction.POWER, -1);
					return;
				} else {
					return;
				}
			}
		}

		private void primary() {
			char c = peek();
			if (c == '(') {
				pos++;
				relation();
				if (!accept(")")) throw error("')' expected");
			} else if (c == '√') {
				pos++;
				unary();
				call("sqrt", 1);
			} else if (Character.isDigit(c) || c == '.') {
				number();
			} else if (Character.isLetter(c)) {
				name();
			} else {
				throw error(c == 0 ? "unexpected end" : "unexpected '" + c + "'");
			}
		}

		/**
		 * Digits and dots are read as one run, so 1.2.3 fails in parseDouble and is reported at
		 * its start. An E counts as an exponent only when digits follow it, with an optional sign;
		 * otherwise it is left for name.
		 */
		private void number() {
			int start = pos;
			while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) pos++;
			if (pos < text.length() && text.charAt(pos) == 'E') {
				int e = pos + 1;
				if (e < text.length() && (text.charAt(e) == '-' || text.charAt(e) == '+')) e++;
				if (e < text.length() && Character.isDigit(text.charAt(e))) {
					pos = e;
					while (pos < text.length() && Character.isDigit(text.charAt(pos))) pos++;
				}
			}
			try {
				push(new Constant(Double.parseDouble(text.substring(start, pos))));
			} catch (NumberFormatException e) {
				pos = start;
				throw error("bad number");
			}
		}

		/** A known name, the longest that the letters start with: "sinx" is sin x, "xy" is x y. */
		private void name() {
			int end = pos;
			while (end < text.length() && Character.isLetterOrDigit(text.charAt(end))) end++;
			// Shorter candidates are tried down from the whole letter-and-digit run, an operand
			// before a function at each length. With only x known, "x2" tries "x2" and then "x",
			// and the 2 that is left becomes an implied factor, giving x·2.
			for (int e = end; e > pos; e--) {
				String name = text.substring(pos, e);
				Operand operand = operands.get(name);
				if (operand != null) {
					pos = e;
					push(operand);
					return;
				}
				if (functionIndex.containsKey(name)) {
					pos = e;
					arguments(name);
					return;
				}
			}
			throw error("unknown name '" + text.substring(pos, end) + "'");
		}

		private void arguments(String name) {
			int count = 0;
			if (accept("(")) {
				if (!accept(")")) {
					do {
						relation();
						count++;
					} while (accept(",") || accept(";"));
					if (!accept(")")) throw error("')' expected");
				}
			} else {
				power();
				count = 1;
			}
			call(name, count);
		}

		private void call(String name, int count) {
			Integer index = functionIndex.get(name);
			if (index == null) throw error("unknown function '" + name + "'");
			// count values are replaced by one result, so the net change is 1 - count. The count
			// word that follows leaves the depth as it is.
			emit(CompiledFunction.CALL - index, 1 - count);
			emit(count, 0);
		}
	}
}
