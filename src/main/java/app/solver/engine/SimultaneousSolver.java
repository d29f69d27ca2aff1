/*
 * Solves n linear equations in n unknowns from a grid of cells. Each cell is evaluated once into a
 * coefficient matrix, an augmented matrix and a constants vector. A nonzero determinant means a
 * unique solution from LinearSolve. Otherwise the matrix ranks decide between no solution (null)
 * and infinitely many (an empty array). The public methods turn those two cases into flags of the
 * matching root object.
 */
package app.solver.engine;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IASTAppendable;
import org.matheclipse.core.interfaces.IExpr;

import app.engine.eval.Calculator;
import app.math.result.CalculationResult;
import app.model.ArrayExpression;
import app.solver.model.FourVariableRoot;
import app.solver.model.ThreeVariableRoot;
import app.solver.model.TwoVariableRoot;
import math.config.EvaluateConfig;

/**
 * Solves a system of n linear equations in n unknowns. Row i of the input holds the coefficients
 * of the unknowns of equation i and, last, its right-hand side.
 */
public class SimultaneousSolver {

    /**
     * The solution, one value per unknown; null when the system has no solution, and an empty
     * array when it has infinitely many.
     */
    static CalculationResult[] solve(ArrayExpression input, int unknowns, EvaluateConfig config) {
        Calculator engine = Calculator.getInstance();
        // The matrix is n×n, the augmented matrix n×(n+1), and the constants vector has length n.
        IASTAppendable matrix = F.ListAlloc(unknowns);
        IASTAppendable augmented = F.ListAlloc(unknowns);
        IASTAppendable constants = F.ListAlloc(unknowns);
        for (int row = 0; row < unknowns; row++) {
            IASTAppendable coefficients = F.ListAlloc(unknowns);
            IASTAppendable augmentedRow = F.ListAlloc(unknowns + 1);
            // Column index unknowns, the last one, is the right-hand side; an empty cell counts as
            // 0.
            for (int column = 0; column <= unknowns; column++) {
                IExpr value = PolynomialSolver.evaluateCell(input.getCell(row, column), config);
                augmentedRow.append(value);
                if (column < unknowns) {
                    coefficients.append(value);
                } else {
                    constants.append(value);
                }
            }
            matrix.append(coefficients);
            augmented.append(augmentedRow);
        }
        // A nonzero determinant means the system has exactly one solution.
        if (!engine.evaluate(F.Det(matrix)).isZero()) {
            IExpr solution = engine.evaluate(F.LinearSolve(matrix, constants));
            CalculationResult[] values = new CalculationResult[unknowns];
            for (int i = 0; i < unknowns; i++) {
                // The engine's list is indexed from 1, so value i is at i+1.
                values[i] = PolynomialSolver.toResult(solution.getAt(i + 1), config);
            }
            return values;
        }
        // singular: consistent (infinitely many solutions) when adding the constants keeps the rank
        IExpr rank = engine.evaluate(F.unaryAST1(F.MatrixRank, matrix));
        // If the ranks are equal, the system is consistent and has infinitely many solutions. A
        // higher augmented rank means none. For example, x+y=1 and 2x+2y=3 give rank 1 against 2,
        // so null.
        IExpr augmentedRank = engine.evaluate(F.unaryAST1(F.MatrixRank, augmented));
        return rank.equals(augmentedRank) ? new CalculationResult[0] : null;
    }

    public static TwoVariableRoot solveTwoVariables(ArrayExpression input, EvaluateConfig config) {
        CalculationResult[] values = solve(input, 2, config);
        if (values == null || values.length == 0) {
            // The first flag is true when there is no solution and the second when there are
            // infinitely many; exactly one of them is true here.
            return new TwoVariableRoot(values == null, values != null);
        }
        return new TwoVariableRoot(values[0], values[1]);
    }

    public static ThreeVariableRoot solveThreeVariables(ArrayExpression input, EvaluateConfig config) {
        CalculationResult[] values = solve(input, 3, config);
        if (values == null || values.length == 0) {
            // Same two flags as for two unknowns.
            return new ThreeVariableRoot(values == null, values != null);
        }
        return new ThreeVariableRoot(values[0], values[1], values[2]);
    }

    public static FourVariableRoot solveFourVariables(ArrayExpression input, EvaluateConfig config) {
        CalculationResult[] values = solve(input, 4, config);
        if (values == null || values.length == 0) {
            // Same two flags as for two unknowns.
            return new FourVariableRoot(values == null, values != null);
        }
        return new FourVariableRoot(values[0], values[1], values[2], values[3]);
    }
}
