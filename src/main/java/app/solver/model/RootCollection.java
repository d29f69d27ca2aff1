/*
 * Wraps a list of roots and a list of extra expressions as a calculation result. Term building and
 * display come from the first root only, while getTerms gives a fresh empty list and toString
 * prints the whole root list.
 */
package app.solver.model;

import app.math.result.AbstractResult;
import app.math.result.CalculationResult;
import app.math.result.ExpressionsResult;
import app.model.ExpressionList;
import app.settings.Element2;
import org.matheclipse.core.interfaces.IExpr;

import java.io.InvalidClassException;
import java.util.ArrayList;

public class RootCollection extends AbstractResult implements ExpressionsResult {
    public NoSuchMethodError methodError;
    private final ArrayList<CalculationResult> roots;
    private final ArrayList<IExpr> extras;
    protected UnknownError unknownError;

    public RootCollection(ArrayList<CalculationResult> roots, ArrayList<IExpr> extras) {
        this.roots = roots;
        this.extras = extras;
    }

    private InvalidClassException getInvalidClassException() {
        return null;
    }

    /**
     * Needs at least one root: get(0) on an empty list throws IndexOutOfBoundsException.
     */
    @Override
    public ExpressionList buildTerms(Element2 source) {
        return roots.get(0).buildTerms(source);
    }

    /**
     * Returns the stored list itself, so changes made by the caller show here.
     */
    @Override
    public ArrayList<IExpr> getExpressions() {
        return extras;
    }

    public ArrayList<CalculationResult> getRoots() {
        return roots;
    }

    @Override
    public ExpressionList getTerms() {
        return new ExpressionList();
    }


    @Override
    public ExpressionList getDisplayTerms() {
        return roots.get(0).getDisplayTerms();
    }

    @Override
    public String toString() {
        return roots.toString();
    }
}
