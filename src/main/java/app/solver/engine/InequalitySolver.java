/*
 * Solves a polynomial inequality: the polynomial is built from the coefficient cells, and a zero
 * leading coefficient is rejected. The engine's exact roots are kept when they are real and are
 * sorted by value. A sample point in each interval and each root itself are then tested with the
 * mode's comparison into one boolean array. describe turns the runs of true slots in that array
 * into bounds on x.
 */
package app.solver.engine;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.engine.eval.Calculator;
import app.math.result.CalculationResult;
import app.math.result.SimpleResult;
import app.model.ExpressionList;
import calc.mode.InequalityMode;
import math.config.EvaluateConfig;
import math.expr.token.StringToken;

/**
 * Solves a polynomial inequality a x^n + ... (op) 0, the operator given by the mode: the real
 * roots cut the line into intervals, and the sign of the polynomial is tested on each interval
 * and at each root. The answer reads like "x<1, 2<x".
 */
public class InequalitySolver {

    public static CalculationResult solve(ExpressionList[] coefficients, InequalityMode mode, EvaluateConfig config) {
        final Calculator engine = Calculator.getInstance();
        IExpr polynomial = PolynomialSolver.polynomial(coefficients, config);
        // The polynomial is built first, so a cell that does not evaluate to a number fails before
        // this check.
        if (engine.evaluate(PolynomialSolver.evaluateCell(coefficients[0], config)).isZero()) {
            throw new math.error.EvaluationException("a = 0");
        }
        List<IExpr> roots = new ArrayList<>();
        IExpr solutions = engine.evaluate(F.Solve(F.Equal(polynomial, F.C0), F.x));
        for (int i = 1; i < solutions.size(); i++) {
            IExpr root = solutions.getAt(i).getAt(1).getAt(2);
            // A root counts as real when the imaginary part of its numeric value is zero. It is
            // kept in exact form for display.
            if (engine.evaluate(F.Im(F.N(root))).isZero()) {
                roots.add(root);
            }
        }
        // Sorting by numeric value makes the slot indices below follow the number line.
        Collections.sort(roots, new Comparator<IExpr>() {
            @Override
            public int compare(IExpr left, IExpr right) {
                return Double.compare(numeric(left), numeric(right));
            }
        });
        // holds[2i] is the interval before root i, holds[2i+1] the root itself
        int count = roots.size();
        // Two roots give five slots: below r0, r0, between r0 and r1, r1, and above r1.
        boolean[] holds = new boolean[2 * count + 1];
        for (int i = 0; i <= count; i++) {
            IExpr point;
            // With no real roots the sign never changes, so testing x=0 decides the whole line.
            if (count == 0) {
                point = F.C0;
            } else if (i == 0) {
                point = F.Subtract(roots.get(0), F.C1);
            } else if (i == count) {
                point = F.Plus(roots.get(count - 1), F.C1);
            } else {
                // For roots 1 and 2 the midpoint tested is 3/2; the outer intervals are tested one
                // unit beyond the outermost root.
                point = F.Divide(F.Plus(roots.get(i - 1), roots.get(i)), F.C2);
            }
            holds[2 * i] = test(engine, mode, polynomial, point);
            if (i < count) {
                holds[2 * i + 1] = test(engine, mode, polynomial, roots.get(i));
            }
        }
        return new SimpleResult(new ExpressionList(new StringToken(describe(holds, roots))));
    }

    private static boolean test(Calculator engine, InequalityMode mode, IExpr polynomial, IExpr point) {
        IExpr value = engine.evaluate(F.N(F.subst(polynomial, F.x, point)));
        // The mode's comparison head is applied to the numeric value and 0. Anything the engine
        // does not reduce to True counts as false.
        return engine.evaluate(F.binaryAST2(mode.toComparison(), value, F.C0)).isTrue();
    }

    private static double numeric(IExpr value) {
        return Calculator.getInstance().evaluate(F.N(value)).evalDouble();
    }

    /** The runs of points where the inequality holds, as bounds on x. */
    private static String describe(boolean[] holds, List<IExpr> roots) {
        StringBuilder text = new StringBuilder();
        int index = 0;
        while (index < holds.length) {
            if (!holds[index]) {
                index++;
                continue;
            }
            int start = index;
            // Grows the run while the next slot also holds; the run covers start..end inclusive.
            while (index + 1 < holds.length && holds[index + 1]) {
                index++;
            }
            int end = index;
            index++;
            if (text.length() > 0) {
                text.append(", ");
            }
            if (start == 0 && end == holds.length - 1) {
                return "All real numbers";
            } else if (start == end && start % 2 == 1) {
                text.append("x=").append(format(roots.get(start / 2)));
            } else {
                if (start > 0) {
                    // Example: for roots 1 and 2, start 2 gives root 2/2-1=0 with "<" (open
                    // interval after it). Start 3 gives root 3/2=1 with "≤".
                    text.append(format(roots.get(start / 2 - (start % 2 == 0 ? 1 : 0))))
                            .append(start % 2 == 1 ? "≤" : "<");
                }
                text.append("x");
                if (end < holds.length - 1) {
                    // For x²-3x+2≤0, holds is [F,T,T,T,F]. The run runs from 1 to 3, which gives
                    // "1≤x≤2".
                    text.append(end % 2 == 1 ? "≤" : "<").append(format(roots.get(end / 2)));
                }
            }
        }
        // No slot holds, so the inequality has no solution.
        return text.length() == 0 ? "No solution" : text.toString();
    }

    private static String format(IExpr root) {
        if (root.isRational()) {
            return root.toString();
        }
        // A non-rational root is shown as its double rounded to 10 significant digits, without
        // trailing zeros or an exponent.
        return new BigDecimal(numeric(root)).round(new MathContext(10)).stripTrailingZeros().toPlainString();
    }
}
