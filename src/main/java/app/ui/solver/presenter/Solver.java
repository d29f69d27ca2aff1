/*
 * Formats the equation as text and has the symbolic engine solve it twice, once with NSolve for
 * decimal roots and once with Solve for exact ones, then pairs the two answers root by root in a
 * RootsResult.
 */
package app.ui.solver.presenter;

import app.engine.eval.Calculator;
import app.engine.eval.rules.AstParser;
import app.formula.convert.FormulaConverter;
import app.math.result.CalculationResult;
import app.math.result.RootsResult;
import app.math.symbol.Expression;
import app.model.ExpressionList;
import math.config.EvaluateConfig;

import org.matheclipse.core.interfaces.IExpr;

/**
 * Solves an equation for one variable: the exact roots from Solve, the decimal ones from NSolve.
 */
public class Solver {

    /**
     * @param numericOnly skip the exact roots
     */
    public CalculationResult solve(ExpressionList equation, Expression variable, EvaluateConfig config,
                                   boolean numericOnly) {
        // The variable's name is added to the variables to keep before the equation is parsed and
        // formatted, so the text sent to the engine is built with that setting.
        EvaluateConfig cfg = config.copy().addVariablesToKeep(variable.getName());
        String text = AstParser.parseExpression(equation, cfg).format(cfg);
        Calculator engine = Calculator.getInstance();
        RootsResult roots = new RootsResult(variable);
        IExpr numeric = engine.evaluate("NSolve(" + text + "," + variable.getName() + ")");
        // With numericOnly the Solve call is skipped and both columns of the result get the
        // decimal roots.
        IExpr exact = numericOnly ? numeric
                : engine.evaluate("Solve(" + text + "," + variable.getName() + ")");
        // Roots are paired by index, so exact roots are used only when Solve returns a list with
        // as many solutions as NSolve; e.g. two decimal roots but one exact root means the decimal
        // roots fill both columns.
        if (!exact.isList() || exact.argSize() != numeric.argSize()) {
            exact = numeric;
        }
        // {{x->r1},{x->r2},...}
        for (int i = 1; exact.isList() && i <= exact.argSize(); i++) {
            // Each solution is a list of rules such as x->r, counted from 1: getAt(1) takes its
            // first rule and getAt(2) that rule's right side, the root.
            roots.addRoot(FormulaConverter.fromTree(exact.getAt(i).getAt(1).getAt(2)),
                    FormulaConverter.fromTree(numeric.getAt(i).getAt(1).getAt(2)));
        }
        // When the answer is not a list, the loop adds no roots and the result holds none.
        return roots;
    }
}
