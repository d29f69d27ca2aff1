package app.presenter.solver.engine;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

import app.engine.eval.Calculator;
import app.engine.eval.rules.AstParser;
import app.math.result.CalculationResult;
import app.model.ExpressionList;
import calc.export.node.ExprNode;
import math.config.EvaluateConfig;
import math.expr.token.Token;

/** Solves the typed equation (or expression equal to zero) for x. */
public class SolverResolver {

    public CalculationResult solve(ExpressionList expressions, EvaluateConfig config) {
        ExpressionList terms = AstParser.substituteAns(expressions);
        ExprNode<? extends Token> tree = AstParser.parseExpression(terms, config);
        String input = tree.format(config);
        IExpr equation = Calculator.getInstance().parse(input);
        return Calculator.solveSystem(terms, input, F.Solve(equation, F.x), config, true);
    }
}
