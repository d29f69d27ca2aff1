/*
 * Supplies a system-solving item between the shared expression and simple items. execute collects
 * the distinct registered variables in the tokens, including those in matrix cells, into a
 * symbolic list. It flattens the parsed expression into a flat list of equations and builds a
 * Solve call from the two. The tokens, the serialized Solve call and the call itself go to
 * Calculator.solveSystem. The result is reported under a heading that includes the number of
 * variables, and any failure is printed.
 */
package c.n.c.solve;

import android.content.Context;

import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.engine.eval.Calculator;
import math.config.EvaluateConfig;
import app.math.result.CalculationResult;
import app.formula.convert.FormulaConverter;
import math.expr.token.Token;
import app.matrix.MatrixObject;
import app.math.symbol.Expression;
import app.math.symbol.VariableRegistry;
import calc.result.EquationSolver;
import calc.result.FeatureItem;
import calc.result.FeatureProvider;
import calc.result.ResultCollector;

import com.soltavik.common.utils.AppLogger;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.CharArrayReader;
import java.io.StringWriter;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

public class SolveSystemTasks implements FeatureProvider {
    public InstantiationException instantiationError;
    protected ExceptionInInitializerError initError;
    protected Exception failure;
    protected CharArrayReader charReader;

    private ShortBuffer makeShortBuffer()
    {
        return null;
    }

    @Override
    public List<FeatureItem> getTasks() {
        List<FeatureItem> items = new ArrayList<>();
        items.add(new EquationSolver.ExpressionItem());
        items.add(new SolveSystemTask());
        items.add(new EquationSolver.SimpleItem());
        return items;
    }

    private static class SolveSystemTask implements FeatureItem {
        private static final String TAG = "SolveTask";

        private StringWriter makeWriter()
        {
            return null;
        }

        // Collects the variables of the tokens, also those inside matrix cells
        private TreeSet<Expression> collectEquations(ExpressionList tokens) {
            // The sorted set gives each variable once in a stable order, which fixes the order of
            // the Solve variable list.
            TreeSet<Expression> variables = new TreeSet<>();
            for (Token token : tokens) {
                if (token instanceof MatrixObject) {
                    MatrixObject matrixObject = (MatrixObject) token;
                    ArrayExpression matrix = matrixObject.getMatrix();
                    for (int i = 0; i < matrix.getRows(); i++) {
                        for (int j = 0; j < matrix.getCols(); j++) {
                            ExpressionList cell = matrix.getCell(i, j);
                            variables.addAll(collectEquations(cell));
                        }
                    }
                } else if (token instanceof Expression) {
                    Expression expression = (Expression) token;
                    if (VariableRegistry.isKnownVariable(expression))
                        variables.add(expression);
                }
            }
            return variables;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.solve_equation);
        }

        @Override
        public void execute(ExpressionList tokens, String output, EvaluateConfig config,
                            IExpr parsedExpr, ResultCollector collector, Context ctx) {
            try {
                TreeSet<Expression> equations = collectEquations(tokens);
                // The list starts empty, and appendClone returns a new AST each time, which is why
                // the result is reassigned; for x and y it ends as {x, y}.
                IAST variables = F.List();
                for (Expression expression : equations) {
                    variables = variables.appendClone(F.symbol(expression.getName()));
                }

                if (AppLogger.DEBUG) AppLogger.log(TAG, (Object) ("variables = " + variables));

                // Flatten removes nesting, so a nested input such as {{x+y==2},{x-y==0}} becomes
                // {x+y==2, x-y==0} before solving.
                IExpr equationsExpr = Calculator.getInstance().evaluate(
                        F.Flatten(parsedExpr));
                if (AppLogger.DEBUG) {
                    AppLogger.log(TAG, (Object) ("equations = " + equationsExpr));
                }

                // F.Solve only builds the Solve(equations, variables) expression, and nothing in
                // this method evaluates it.
                IAST result = F.Solve(
                        equationsExpr, variables);

                CalculationResult solve = Calculator.solveSystem(tokens,
                        FormulaConverter.serializeTree(result),
                        result, config, false);

                // argSize counts the list's arguments, not its head, so two variables give 2 in
                // the heading.
                final String message = ctx.getString(R.string.solve_system_equations, variables.argSize());
                collector.addResult(message, solve
                );
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
