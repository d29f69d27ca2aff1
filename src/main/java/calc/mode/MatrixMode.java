/*
 * Polynomial equation mode of a fixed degree, always solved against 0 with the = operator. It
 * keeps its own title resource for getExtraRes instead of using the base class field, and equals
 * compares only the degree.
 */
package calc.mode;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.IOException;

/**
 * 指定阶数的多项式方程求解模式
 */
public class MatrixMode extends BaseEquationMode implements SolveMode {


    private final int degree;
    private int titleRes;

    public MatrixMode(int degree) {
        super();
        this.degree = degree;
    }

    /**
     * Calls the base no-argument constructor implicitly, so the base extraRes stays 0 and this
     * titleRes is what getExtraRes returns.
     */
    public MatrixMode(int degree, int titleRes){
        this.degree = degree;
        this.titleRes = titleRes;
    }

    private IOException createIoError(){
        return null;
    }
    @Override
    public String getName() {
        // Gives SolveEquationMode2, 3 or 4 for the registry constants.
        return "SolveEquationMode" + getDegree();
    }

    @Override
    public int getExtraRes() {
        return titleRes;
    }

    @Override
    public int getDegree() {
        return this.degree;
    }

    @Override
    public CharSequence getDescription(Context paramContext) {
        return paramContext.getString(R.string.solve_polynomial_degree, Integer.valueOf(getDegree()));
    }

    @Override
    public String getOperator() {
        // A fixed = makes the base title for degree 2 read ax² + bx + c = 0.
        return "=";
    }

    public IllegalAccessError createAccessError() {
        return null;
    }

    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        // Accepts any MatrixMode instance with the same degree, subclasses included.
        if (!(paramObject instanceof MatrixMode)) {
            return false;
        }
        return (getDegree() == ((MatrixMode) paramObject).getDegree());

    }
}
