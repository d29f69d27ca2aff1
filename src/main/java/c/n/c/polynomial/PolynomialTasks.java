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
import app.math.token.bracket.TokenFactory;
import app.math.token.function.SymbolFactory;
import expr.operator.OperatorFactory;
import app.math.symbol.Expression;
import app.math.symbol.VariableRegistry;
import app.suggest.features.EquationSolver;
import app.suggest.features.FeatureItem;
import app.suggest.features.FeatureProvider;
import app.suggest.features.ResultCollector;
import c.n.c.solve.SolveEquationTasks;

import com.soltavik.common.debug.AppLogger;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;
import java.util.List;

import org.e.c.f.ac;
import org.e.c.l.av;
import org.e.c.l.d_2;
import org.e.c.l.y;

public class PolynomialTasks implements FeatureProvider {
    private static final String TAG = "PolynomialCalculator";

    // Prefers x, y, z, t in that order, otherwise the first variable found
    private static Expression selectVariable(ExpressionList tokens, y polynomial) {
        d_2 variables = (d_2) Calculator.getInstance().evaluate(
                ac.Variables.a(new y[]{polynomial}));
        if (variables.i(ac.g("x"))) {
            return VariableRegistry.variableX();
        }
        if (variables.i(ac.g("y"))) {
            return VariableRegistry.variableY();
        }
        if (variables.i(ac.g("z"))) {
            return VariableRegistry.variableZ();
        }
        if (variables.i(ac.g("t"))) {
            return VariableRegistry.variable("t");
        }

        List<Expression> candidateVariables = collectVariables(tokens, polynomial);
        if (candidateVariables.isEmpty()) return null;
        return candidateVariables.get(0);
    }

    private static List<Expression> collectVariables(ExpressionList tokens, y function) {
        List<Expression> variableTokens = new ArrayList<>();
        d_2 variables = (d_2) Calculator.getInstance().evaluate(
                ac.Variables.a(new y[]{function}));
        if (variables.b() >= 1) {
            for (int i = 1; i <= variables.b(); i++) {
                y mathNode = variables.a(i);
                if (mathNode.cB()) {
                    variableTokens.add(VariableRegistry.variable(
                            ((av) mathNode).ah()));
                }
            }
        }
        if (variableTokens.isEmpty()) {
            variableTokens.addAll(EquationSolver.collectVariables(tokens));
        }
        if (AppLogger.DEBUG)
            AppLogger.log(TAG, (Object) ("variableTokens = " + variableTokens));
        return variableTokens;
    }

    @Override
    public List<FeatureItem> getTasks() {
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
        public String getName(Context context) {
            return "FindingExtremaTask";
        }

        @Override
        public void execute(ExpressionList tokens, String output, EvaluateConfig config,
                            y parsedExpr, ResultCollector collector, Context ctx) {

        }
    }

    public static class IntegralTask implements FeatureItem {
        private void integrate(ExpressionList tokens, Expression variable,
                               EvaluateConfig config, ResultCollector collector, Context ctx) {
            ExpressionList expression = new ExpressionList(tokens);
            expression.add(0, SymbolFactory.createIntegral());
            expression.add(1, TokenFactory.createParenOpen());
            expression.add(Tokens.createPlainToken());
            expression.add(variable);
            expression.add(TokenFactory.createParenClose());

            try {
                ExpressionList equation = (ExpressionList) AstParser.reparse(expression);
                equation.add(OperatorFactory.createEqual());
                SimpleResult problem = new SimpleResult(equation);
                CalculationResult result = Calculator.calculate(expression, config);
                collector.add(
                        ctx.getString(R.string.indefinite_integral_for, variable.getName()),
                        problem, result
                );
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public String getName(Context context) {
            return "IntegralTask";
        }

        @Override
        public void execute(ExpressionList tokens, String output, EvaluateConfig config,
                            y parsedExpr, ResultCollector collector, Context ctx) {
            try {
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
        public String getName(Context context) {
            return "DerivativeTask";
        }

        @Override
        public void execute(ExpressionList tokens, String output, EvaluateConfig config,
                            y parsedExpr, ResultCollector collector, Context ctx) {
            try {
                List<Expression> variables = collectVariables(tokens, parsedExpr);
                for (Expression variable : variables) {
                    ExpressionList expression = new ExpressionList();
                    expression.add(SymbolFactory.createDerivative());
                    expression.add(TokenFactory.createParenOpen());
                    expression.addAll(tokens);
                    expression.add(Tokens.createPlainToken());
                    expression.add(VariableRegistry.variable(variable.getName()));
                    expression.add(TokenFactory.createParenClose());
                    ExpressionList equation = (ExpressionList) AstParser.reparse(expression);
                    equation.add(OperatorFactory.createEqual());
                    SimpleResult problem = new SimpleResult(equation);
                    CalculationResult result = Calculator.calculate(expression, config);
                    String message = ctx.getString(R.string.partial_derivative_for, variable.getName());
                    collector.add(message, problem, result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class DiscriminantTask implements FeatureItem {
        @Override
        public String getName(Context context) {
            return "CalculatingDiscriminantTask";
        }

        @Override
        public void execute(ExpressionList tokens, String output, EvaluateConfig config,
                            y parsedExpr, ResultCollector collector, Context ctx) {
            try {
                Expression variable = selectVariable(tokens, parsedExpr);
                if (variable == null) return;
                CalculationResult result = EquationSolver.solve(tokens, output, config,
                        SymbolFactory.createSymbol(ac.Discriminant.ah()), new Token[]{variable});
                String message = ctx.getString(R.string.polynomial_discriminant_with_respect_to, variable.getName());
                collector.add(message, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
