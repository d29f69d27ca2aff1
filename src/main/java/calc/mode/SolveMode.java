/*
 * Adds the polynomial degree and comparison operator that the equation modes use to build their
 * titles.
 */
package calc.mode;

/**
 * 方程求解模式（如矩阵、未知数模式）
 */
public interface SolveMode extends CalcMode {
    int getDegree();
    String getOperator();


}
