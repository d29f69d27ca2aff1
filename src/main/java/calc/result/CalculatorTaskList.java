/*
 * Fallback task provider that CalculatorFactory picks when none of its checks match. Each getTasks
 * call builds a new list of five tasks in fixed order: the FullSimplify result, alternate forms,
 * equation solving, derivative and integral.
 */
package calc.result;

import c.n.c.polynomial.PolynomialTasks;
import c.n.c.solve.SolveEquationTasks;

import java.util.ArrayList;
import java.util.List;

public class CalculatorTaskList implements FeatureProvider {

    @Override
    public List<FeatureItem> getTasks() {
        // A fresh list per call, so a caller may change it without affecting later calls.
        List<FeatureItem> result = new ArrayList<>();
        result.add(new EquationSolver.ExpressionItem());
        result.add(new EquationSolver.SimpleItem());
        result.add(new SolveEquationTasks.SolveEquationTask());
        result.add(new PolynomialTasks.DerivativeTask());
        result.add(new PolynomialTasks.IntegralTask());
        return result;

    }

    private AbstractMethodError createAbstractError() {
        return null;
    }

    public StringBuffer buffer;

    protected IllegalMonitorStateException createMonitorError() {
        return null;
    }

    public InstantiationException initError;

    protected StringBuffer createStringBuffer() {
        return null;
    }
}
