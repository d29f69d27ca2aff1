package app.solver.engine;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IASTAppendable;
import org.matheclipse.core.interfaces.IExpr;

import java.util.ArrayList;

import app.engine.eval.Calculator;
import app.engine.eval.rules.AstParser;
import app.math.result.CalculationResult;
import app.math.result.ExpressionConverter;
import app.model.ExpressionList;
import app.solver.model.QuadraticResult;
import app.solver.model.RootCollection;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import math.error.EvaluationException;

/**
 * Solves a polynomial equation a x^n + b x^(n-1) + ... = 0 whose coefficients are the cells of
 * the solver's input row, highest power first, with the Symja engine.
 */
public class PolynomialSolver {

    /** The value of one coefficient cell; an empty cell is 0. */
    static IExpr evaluateCell(ExpressionList cell, EvaluateConfig config) {
        if (cell == null || cell.isEmpty()) {
            return F.C0;
        }
        Calculator engine = Calculator.getInstance();
        String text = AstParser.parseExpression(AstParser.substituteAns(cell), config).format(config);
        IExpr value = engine.evaluate(engine.parse(text));
        if (!value.isNumber() && !engine.evaluate(F.N(value)).isNumber()) {
            throw new EvaluationException(value.toString());
        }
        return value;
    }

    /** The polynomial in x with the given coefficients, highest power first. */
    static IExpr polynomial(ExpressionList[] coefficients, EvaluateConfig config) {
        IASTAppendable sum = F.PlusAlloc(coefficients.length);
        int power = coefficients.length - 1;
        for (ExpressionList cell : coefficients) {
            sum.append(F.Times(evaluateCell(cell, config), F.Power(F.x, F.ZZ(power--))));
        }
        return Calculator.getInstance().evaluate(sum);
    }

    /** A value as a result: exact when the settings ask for it and the display can show it. */
    static CalculationResult toResult(IExpr value, EvaluateConfig config) {
        Calculator engine = Calculator.getInstance();
        IExpr exact = engine.evaluate(value);
        if (config.getCalculateType() == CalculateType.DECIMAL || !ExpressionConverter.isSupported(exact, config)) {
            return ExpressionConverter.fromExpression(new ExpressionList(), engine.evaluate(F.N(exact)));
        }
        return ExpressionConverter.toResult(exact);
    }

    /**
     * a x² + b x + c = 0: the two roots (complex when the discriminant is negative), and the
     * vertex of the parabola, a maximum when a is negative.
     */
    public QuadraticResult solveQuadratic(ExpressionList[] coefficients, EvaluateConfig config) {
        Calculator engine = Calculator.getInstance();
        IExpr a = evaluateCell(coefficients[0], config);
        IExpr b = evaluateCell(coefficients[1], config);
        IExpr c = evaluateCell(coefficients[2], config);
        if (engine.evaluate(a).isZero()) {
            throw new EvaluationException("a = 0");
        }
        IExpr sqrt = F.Sqrt(F.Subtract(F.Sqr(b), F.Times(F.C4, a, c)));
        IExpr x1 = F.Divide(F.Plus(F.Negate(b), sqrt), F.Times(F.C2, a));
        IExpr x2 = F.Divide(F.Subtract(F.Negate(b), sqrt), F.Times(F.C2, a));
        IExpr xVertex = F.Divide(F.Negate(b), F.Times(F.C2, a));
        IExpr yVertex = F.Subtract(c, F.Divide(F.Sqr(b), F.Times(F.C4, a)));
        boolean negative = engine.evaluate(F.Less(a, F.C0)).isTrue();
        return new QuadraticResult(toResult(x1, config), toResult(x2, config),
                toResult(xVertex, config), toResult(yVertex, config), negative);
    }

    /** The distinct roots of the polynomial, real and complex, as the engine finds them. */
    public RootCollection findRoots(ExpressionList[] coefficients, EvaluateConfig config) {
        Calculator engine = Calculator.getInstance();
        if (engine.evaluate(evaluateCell(coefficients[0], config)).isZero()) {
            throw new EvaluationException("a = 0");
        }
        IExpr solutions = engine.evaluate(F.Solve(F.Equal(polynomial(coefficients, config), F.C0), F.x));
        ArrayList<CalculationResult> roots = new ArrayList<>();
        ArrayList<IExpr> values = new ArrayList<>();
        for (int i = 1; i < solutions.size(); i++) {
            // each solution is a list with one rule x -> value
            IExpr value = solutions.getAt(i).getAt(1).getAt(2);
            values.add(value);
            roots.add(toResult(value, config));
        }
        if (roots.isEmpty()) {
            throw new EvaluationException(solutions.toString());
        }
        return new RootCollection(roots, values);
    }
}
