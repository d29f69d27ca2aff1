/*
 * Solves the input for x with the Symja engine: Ans is replaced, the tokens are parsed into a tree
 * and printed as text, Symja parses that text and passes it to Solve, and each root of the answer
 * is kept both exact and as a decimal in a RootsResult.
 */
package app.presenter.solver.engine;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

import java.util.ArrayList;

import app.engine.eval.Calculator;
import app.engine.eval.rules.AstParser;
import app.formula.convert.FormulaConverter;
import app.math.result.CalculationResult;
import app.math.result.RootsResult;
import app.math.symbol.VariableRegistry;
import app.model.ExpressionList;
import calc.export.node.ExprNode;
import math.config.EvaluateConfig;
import math.expr.token.Token;

/** Solves the typed equation (or expression equal to zero) for x. */
public class SolverResolver {

    public CalculationResult solve(ExpressionList expressions, EvaluateConfig config) {
        ExpressionList terms = AstParser.substituteAns(expressions);
        // x is the unknown, whatever value it holds
        config = config.copy().addVariablesToKeep(VariableRegistry.variableX().getName());
        ExprNode<? extends Token> tree = AstParser.parseExpression(terms, config);
        String input = tree.format(config);
        IExpr equation = Calculator.getInstance().parse(input);
        // {{x->root}, ...}: each root exact and as a decimal, shown as x = root
        IExpr rules = Calculator.getInstance().evaluate(F.Solve(equation, F.x));
        ArrayList<ExpressionList> exact = new ArrayList<>();
        ArrayList<ExpressionList> decimal = new ArrayList<>();
        // Index 0 of an IExpr is its head, so the rules start at 1. For x^2-4 the answer is
        // {{x->-2},{x->2}}, size 3, giving i = 1 and 2; getAt(1) of each is the rule and getAt(2)
        // its right side. With no roots the size is 1 and both lists stay empty.
        for (int i = 1; i < rules.size(); i++) {
            IExpr root = rules.getAt(i).getAt(1).getAt(2);
            exact.add(FormulaConverter.fromTree(root));
            decimal.add(FormulaConverter.fromTree(Calculator.getInstance().evaluate(F.N(root))));
        }
        return new RootsResult(VariableRegistry.variableX(), exact, decimal);
    }
}
