/*
 * Inequality mode for a polynomial of a given degree compared with 0 by one of <, <=, > or >=. The
 * operator feeds the mode name and the title built by the base class. It also feeds toComparison,
 * which turns it into the matching Symja comparison symbol. Equality and hashing use degree and
 * operator together.
 */
package calc.mode;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.FilterWriter;
import java.nio.IntBuffer;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IBuiltInSymbol;

/**
 * 具有指定阶数的不等式求解模式。
 */
public class InequalityMode extends BaseEquationMode {
    public InequalityMode(int degree, String operator){
        super();
        this.degree = degree;
        this.operator = operator;
    }

    /**
     * Passes the extra resource id to the base class, where getExtraRes reads it.
     */
    public InequalityMode(int degree, String operator, int extraRes){
        super(extraRes);
        this.degree = degree;
        this.operator = operator;
    }

    private final int degree;
    private final String operator;
    private FilterWriter writer;
    public IntBuffer buffer;


    @Override
    public String getName() {
        // Produces keys like SolveInequalityMode3>= that the registry's findMode matches.
        return "SolveInequalityMode" + getDegree() + this.operator;
    }

    @Override
    public int getDegree() {
        return degree;
    }

    @Override
    public CharSequence getDescription(Context paramContext) {
        // Fills the degree into the solve_inequality_degree format string.
        return paramContext.getString(R.string.solve_inequality_degree, Integer.valueOf(getDegree()));
    }

    @Override
    public String getOperator() {
        return operator;
    }

    /**
     * Maps the operator string to its Symja relation symbol. Any other value throws
     * RuntimeException, and a null operator throws NullPointerException from the String switch.
     * The default label comes first but runs only when no case matches.
     */
    public IBuiltInSymbol toComparison() {
        switch (this.operator) {
            default:
                throw new RuntimeException("Can not determine " + this.operator);
            case "<=":
                return F.LessEqual;
            case ">=":
                return F.GreaterEqual;
            case ">":
                return F.Greater;
            case "<":
                return F.Less;

        }
    }

    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        // Requires exactly the same class, so a subclass instance never equals an InequalityMode.
        // The degree must match, and the operators are compared null-safely.
        if ((paramObject != null) && (getClass() == paramObject.getClass())) {
            if (getDegree() != ((InequalityMode) paramObject).getDegree()) {
                return false;
            }
            if (this.operator != null) {
                return this.operator.equals(((InequalityMode) paramObject).operator);
            }
            return ((InequalityMode) paramObject).operator == null;
        }
        return false;

    }

    @Override
    public int hashCode() {
        // Consistent with equals: for degree 2 and "<", whose hash is 60, the result is 2 * 31 +
        // 60 = 122.
        return getDegree() * 31 + (this.operator != null ? this.operator.hashCode() : 0);
    }
}
