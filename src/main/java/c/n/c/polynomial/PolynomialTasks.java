/*
 * Builds the polynomial feature items: the discriminant, a partial derivative for each variable,
 * and an indefinite integral, listed after the shared equation items and the solve task. Variables
 * come from the symbolic engine's Variables function on the parsed expression. selectVariable
 * picks one variable for the single-variable tasks, and collectVariables returns all of them for
 * the derivatives. Each working task wraps the input tokens in a function call, reparses that call
 * with an equals sign appended to show the problem, and computes the answer through Calculator.
 * Both go to the ResultCollector under a localized heading. Exceptions inside a task are printed
 * and not rethrown.
 */
package c.n.c.polynomial;

import android.content.Context;

import app.model.ExpressionList;
import app.engine.eval.Calculator;
import math.config.EvaluateConfig;
import app.math.result.CalculationResult;
import app.math.result.SimpleResult;
import app.engine.eval.rules.AstParser;
import math.expr.token.Token;
import math.expr.token.Tokens;
import app.math.token.TokenFactory;
import app.engine.token.function.SymbolFactory;
import expr.operator.OperatorFactory;
import app.math.symbol.Expression;
import app.math.symbol.VariableRegistry;
import calc.result.EquationSolver;
import calc.result.FeatureItem;
import calc.result.FeatureProvider;
import calc.result.ResultCollector;
import c.n.c.solve.SolveEquationTasks;

import com.soltavik.common.utils.AppLogger;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

public class PolynomialTasks implements FeatureProvider {
    private static final String TAG = "PolynomialCalculator";

    // Prefers x, y, z, t in that order, otherwise the first variable found
    private static Expression selectVariable(ExpressionList tokens, IExpr polynomial) {
        // Variables evaluates to a list of the symbols in the polynomial, so for x^2*y+y the list
        // holds x and y, and x wins in the checks below.
        IAST variables = (IAST) Calculator.getInstance().evaluate(
                F.unaryAST1(F.Variables, polynomial));
        if (variables.contains(F.symbol("x"))) {
            return VariableRegistry.variableX();
        }
        if (variables.contains(F.symbol("y"))) {
            return VariableRegistry.variableY();
        }
        if (variables.contains(F.symbol("z"))) {
            return VariableRegistry.variableZ();
        }
        if (variables.contains(F.symbol("t"))) {
            return VariableRegistry.variable("t");
        }

        // Reached only when none of x, y, z or t occurs; for a^2+b the first engine symbol is
        // returned, and a null result makes callers skip their task.
        List<Expression> candidateVariables = collectVariables(tokens, polynomial);
        if (candidateVariables.isEmpty()) return null;
        return candidateVariables.get(0);
    }

    private static List<Expression> collectVariables(ExpressionList tokens, IExpr function) {
        List<Expression> variableTokens = new ArrayList<>();
        IAST variables = (IAST) Calculator.getInstance().evaluate(
                F.unaryAST1(F.Variables, function));
        // IAST arguments are 1-based because index 0 holds the head, so the loop runs from 1
        // through argSize inclusive.
        if (variables.argSize() >= 1) {
            for (int i = 1; i <= variables.argSize(); i++) {
                IExpr mathNode = variables.getAt(i);
                // Only symbol entries become variable tokens; any other entry in the list is
                // dropped.
                if (mathNode.isSymbol()) {
                    variableTokens.add(VariableRegistry.variable(
                            ((ISymbol) mathNode).getSymbolName()));
                }
            }
        }
        // When the engine yields no symbols, the variables are taken from the tokens through
        // EquationSolver instead, so the list can still be empty after this.
        if (variableTokens.isEmpty()) {
            variableTokens.addAll(EquationSolver.collectEquationTerms(tokens));
        }
        if (AppLogger.DEBUG)
            AppLogger.log(TAG, (Object) ("variableTokens = " + variableTokens));
        return variableTokens;
    }

    @Override
    public List<FeatureItem> getTasks() {
        // A fresh list is built on each call, so callers may modify it.
        List<FeatureItem> items = new ArrayList<>();
        items.add(new EquationSolver.ExpressionItem());
        items.add(new EquationSolver.SimpleItem());
        items.add(new SolveEquationTasks.SolveEquationTask());
        items.add(new DiscriminantTask());
        items.add(new DerivativeTask());
        items.add(new IntegralTask());
        items.add(new ExtremaTask());
        return items;
    }

    private class ExtremaTask implements FeatureItem {
        @Override
        public String getTitle(Context context) {
            return "FindingExtremaTask";
        }

        @Override
        public void execute(ExpressionList tokens, String output, EvaluateConfig config,
                            IExpr parsedExpr, ResultCollector collector, Context ctx) {

        }
    }

    public static class IntegralTask implements FeatureItem {
        /**
         * Copies the tokens before editing, so the caller's list stays unchanged when other tasks
         * reuse it.
         */
        private void integrate(ExpressionList tokens, Expression variable,
                               EvaluateConfig config, ResultCollector collector, Context ctx) {
            ExpressionList expression = new ExpressionList(tokens);
            // Inserting at 0 and then 1 puts the integral symbol before the open parenthesis. For
            // tokens x^2 and variable x the list becomes integral ( x^2, a plain token, x ).
            expression.add(0, SymbolFactory.createIntegral());
            expression.add(1, TokenFactory.createParenOpen());
            expression.add(Tokens.createPlainToken());
            expression.add(variable);
            expression.add(TokenFactory.createParenClose());

            try {
                // The reparsed copy with an appended equals sign is only the displayed problem;
                // the answer is computed from the unreparsed expression.
                ExpressionList equation = (ExpressionList) AstParser.reparse(expression);
                equation.add(OperatorFactory.createEqual());
                SimpleResult problem = new SimpleResult(equation);
                CalculationResult result = Calculator.calculate(expression, config);
                collector.addResultPair(
                        ctx.getString(R.string.indefinite_integral_for, variable.getName()),
                        problem, result
                );
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public String getTitle(Context context) {
            return "IntegralTask";
        }

        @Override
        public void execute(ExpressionList tokens, String output, EvaluateConfig config,
                            IExpr parsedExpr, ResultCollector collector, Context ctx) {
            try {
                // Integration runs for a single variable only, chosen by the x, y, z, t
                // preference.
                Expression variable = selectVariable(tokens, parsedExpr);
                if (variable == null)
                    return;

                integrate(tokens, variable, config, collector, ctx);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class DerivativeTask implements FeatureItem {
        @Override
        public String getTitle(Context context) {
            return "DerivativeTask";
        }

        @Override
        public void execute(ExpressionList tokens, String output, EvaluateConfig config,
                            IExpr parsedExpr, ResultCollector collector, Context ctx) {
            try {
                // One derivative is produced per variable in engine order, so x^2*y yields results
                // for x and for y.
                List<Expression> variables = collectVariables(tokens, parsedExpr);
                for (Expression variable : variables) {
                    // This inner catch lets a failure for one variable print and move on to the
                    // next variable.
                    try {
                    // The expression is built from an empty list and the tokens are appended, so
                    // the caller's tokens are not modified.
                    ExpressionList expression = new ExpressionList();
                    expression.add(SymbolFactory.createDerivative());
                    expression.add(TokenFactory.createParenOpen());
                    expression.addAll(tokens);
                    expression.add(Tokens.createPlainToken());
                    // A new variable token is made from the name, not the same Expression object
                    // being reused.
                    expression.add(VariableRegistry.variable(variable.getName()));
                    expression.add(TokenFactory.createParenClose());
                    ExpressionList equation = (ExpressionList) AstParser.reparse(expression);
                    equation.add(OperatorFactory.createEqual());
                    SimpleResult problem = new SimpleResult(equation);
                    CalculationResult result = Calculator.calculate(expression, config);
                    String message = ctx.getString(R.string.partial_derivative_for, variable.getName());
                    collector.addResultPair(message, problem, result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class DiscriminantTask implements FeatureItem {
        @Override
        public String getTitle(Context context) {
            return "CalculatingDiscriminantTask";
        }

        @Override
        public void execute(ExpressionList tokens, String output, EvaluateConfig config,
                            IExpr parsedExpr, ResultCollector collector, Context ctx) {
            try {
                Expression variable = selectVariable(tokens, parsedExpr);
                if (variable == null) return;
                // The discriminant is evaluated as a function applied to the tokens with the
                // chosen variable as its extra argument; for x^2+b*x+c in x this is b^2-4c.
                CalculationResult result = EquationSolver.evaluateWithSteps(tokens, output, config,
                        SymbolFactory.createFunction(F.Discriminant.getSymbolName()), new Token[]{variable});
                String message = ctx.getString(R.string.polynomial_discriminant_with_respect_to, variable.getName());
                // A single result is added here, unlike the problem-and-answer pairs of the
                // derivative and integral tasks.
                collector.addResult(message, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
