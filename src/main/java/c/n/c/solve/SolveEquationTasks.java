/*
 * Supplies an equation-solving item that solves the input once for each known variable it
 * contains, followed by the shared simple item. collectEquations walks the tokens, descending into
 * matrix cells, and gathers registered variables into a sorted set. execute then calls solveFor
 * for each of them. solveFor works on a copy of the tokens, turns a bare expression into an
 * equation, and runs the Solver. It reports the equation and its solution unless the result has no
 * roots. A ClassCastException ends the whole run, while any other failure is printed and skipped.
 */
package c.n.c.solve;

import android.content.Context;

import app.model.ArrayExpression;
import app.model.ExpressionList;
import math.config.EvaluateConfig;
import app.math.result.CalculationResult;
import app.math.result.RootsResult;
import app.math.result.SimpleResult;
import app.formula.convert.FormulaChecks;
import math.expr.token.Token;
import app.matrix.MatrixObject;
import parser.token.TokenFactory;
import expr.operator.OperatorFactory;
import app.math.symbol.Expression;
import app.math.symbol.VariableRegistry;
import calc.result.EquationSolver;
import calc.result.FeatureItem;
import calc.result.FeatureProvider;
import calc.result.ResultCollector;
import app.ui.solver.presenter.Solver;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.matheclipse.core.interfaces.IExpr;

public class SolveEquationTasks implements FeatureProvider {
    protected OutOfMemoryError outOfMemoryError;
    public UnsupportedEncodingException encodingError;
    private Runnable runnable;
    private ThreadLocal threadLocal;

    private FloatBuffer makeFloatBuffer() {
        return null;
    }

    @Override
    public List<FeatureItem> getTasks() {
        List<FeatureItem> items = new ArrayList<>();
        items.add(new SolveEquationTask());
        items.add(new EquationSolver.SimpleItem());
        return items;
    }

    protected ByteOrder makeByteOrder() {
        return null;
    }

    public static class SolveEquationTask implements FeatureItem {
        public Void voidValue;
        public ThreadLocal localState;
        protected InternalError internalError;
        protected UnsupportedEncodingException encodingFailure;

        // Collects the variables of the tokens, also those inside matrix cells
        private TreeSet<Expression> collectEquations(ExpressionList tokens) {
            // TreeSet orders by Expression's natural ordering and keeps one of any variables that
            // compare equal, so x appearing twice is solved once.
            TreeSet<Expression> variables = new TreeSet<>();
            for (Token token : tokens) {
                // Each matrix cell is searched recursively and merged in, so a 2x2 matrix adds the
                // variables of four cell lists.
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
                    // Only expressions that VariableRegistry recognizes count as variables; other
                    // Expression tokens are ignored.
                    if (VariableRegistry.isKnownVariable(expression))
                        variables.add(expression);
                }
            }
            return variables;
        }

        private void solveFor(ExpressionList tokens, Expression variable,
                              EvaluateConfig config, ResultCollector collector, Context ctx) {
            try {
                // A duplicate is needed because the "= 0" is appended, and execute passes the same
                // tokens again for every variable.
                ExpressionList expr = tokens.duplicate();
                // Without an equals sign the expression is solved as "= 0"
                if (!FormulaChecks.hasEquals(expr)) {
                    expr.add(OperatorFactory.createEqual());
                    expr.add(TokenFactory.createDigitZero());
                }
                // A new Solver is created for each variable.
                CalculationResult solution = (new Solver())
                        .solve(expr, variable, config, false);
                // Only a RootsResult can be filtered out as having no solution; any other result
                // type is always reported.
                if (solution instanceof RootsResult) {
                    if (((RootsResult) solution).hasNoSolution()) {
                        return;
                    }
                }
                final String message = ctx.getString(R.string.solve_equation_for, variable.getName());
                SimpleResult problem = new SimpleResult(expr);
                collector.addResultPair(message, problem, solution);
            } catch (ClassCastException e) {
                throw e;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        public IncompatibleClassChangeError incompatibilityError() {
            return null;
        }

        public LineNumberReader makeReader() {
            return null;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.solve_equation);
        }

        @Override
        public void execute(ExpressionList tokens, String output, EvaluateConfig config,
                            IExpr parsedExpr, ResultCollector collector, Context ctx) {

            // With no known variables the set is empty, and nothing is added to the collector.
            TreeSet<Expression> variables = collectEquations(tokens);
            for (Expression variable : variables) {
                solveFor(tokens, variable, config, collector, ctx);
            }
        }
    }
}
