/*
 * Holds the solutions of an equation in one variable as two parallel lists, symbolic and numeric,
 * with a flag choosing which list is shown. applyFraction and applySymbolic switch modes by
 * returning a new RootsResult built on the same list objects, so roots added through one instance
 * are visible through the other. The display is a one-column matrix with one "variable = root" row
 * per root, and the decimal, mixed, big-fraction and polar conversions return null. Note that
 * applyFraction leads to the symbolic view and applySymbolic leads to the numeric view.
 */
package app.math.result;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.math.symbol.Expression;
import app.matrix.MatrixVariables;
import app.model.ExpressionList;
import app.settings.Element2;
import math.config.EvaluateConfig;
import math.expr.token.StringToken;
import math.expr.token.Token;
import expr.operator.OperatorFactory;

import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.nio.FloatBuffer;
import java.util.ArrayList;

public class RootsResult extends AbstractResult {
  private boolean symbolic = true;
  public FloatBuffer buffer;
  private final Expression variable;
  private final ArrayList<ExpressionList> symbolicRoots;
  private final ArrayList<ExpressionList> numericRoots;

  /**
   * Always refers to one of the two lists themselves, not a copy. setSymbolic redirects it.
   */
  private ArrayList<ExpressionList> activeRoots;
  public RootsResult(Expression var) {
    variable = var;
    symbolicRoots = new ArrayList<>();
    numericRoots = new ArrayList<>();
    activeRoots = symbolicRoots;
  }

  /**
   * Takes the given lists as they are and shares them with the caller. The mode conversions use
   * this constructor.
   */
  public RootsResult(Expression var, ArrayList<ExpressionList> sym, ArrayList<ExpressionList> num) {
    variable = var;
    numericRoots = num;
    symbolicRoots = sym;
    activeRoots = symbolicRoots;
  }

  private CharSequence getLabel() {
    return null;
  }

  @Override
  public ExpressionList buildTerms(Element2 evaluated) {
    // An empty active list is shown as a single "No solution" string token.
    if (hasNoSolution())
      return new ExpressionList(new Token[]{new StringToken("No solution")});
    // One column matrix with a "variable = root" row per root
    int[] dimensions = { symbolicRoots.size(), 1 };
    ExpressionList[][] elements = new ExpressionList[dimensions[0]][dimensions[1]];
    for (int i = 0; i < activeRoots.size(); i++) {
      ExpressionList expr = activeRoots.get(i);
      ExpressionList eq = new ExpressionList(variable, OperatorFactory.createEqual());
      // Each root goes through postProcess, so a lone or signed number is formatted with the
      // evaluation settings. When evaluated is null, as from getDisplayTerms, roots appear
      // unchanged.
      eq.addAll(postProcess(expr, evaluated));
      elements[i][0] = eq;
    }


    return new ExpressionList(new Token[] { MatrixVariables.fromElements(elements) });
  }

  @Override
  public CalculationResult applyDecimal(EvaluateConfig config) {
    return null;
  }

  @Override
  public String getFormatName(Context ctx) {
    // Without a Context, fixed English labels are returned in place of string resources.
    if (ctx == null)
      return symbolic ? "symbolic roots" : "numeric roots";
    return ctx.getString(symbolic ? R.string.symbolic_roots : R.string.numeric_roots);
  }

  public ArrayList<ExpressionList> getNumericRoots() {
    return numericRoots;
  }

  /**
   * Appends to both lists at once, so index i of each list refers to the same root.
   */
  public void addRoot(ExpressionList sym, ExpressionList num) {
    symbolicRoots.add(sym);
    numericRoots.add(num);
  }

  public void setSymbolic(boolean sym) {
    symbolic = sym;
    activeRoots = sym ? symbolicRoots : numericRoots;
  }

  @Override
  public CalculationResult applyFraction(EvaluateConfig config) {
    // Already symbolic returns this. Otherwise a sibling instance is built on the same lists and
    // switched to symbolic mode.
    if (isSymbolic())
      return this;
    RootsResult result = new RootsResult(variable, symbolicRoots, numericRoots);
    result.setSymbolic(true);

    return result;
  }

  public ArrayList<ExpressionList> getSymbolicRoots() {
    return symbolicRoots;
  }

  @Override
  public ExpressionList getTerms() {
    return new ExpressionList();
  }

  @Override
  public CalculationResult applyMixed(EvaluateConfig config) {
    return null;
  }

  @Override
  public ExpressionList getDisplayTerms() {
    return buildTerms((Element2) null);
  }

  @Override
  public CalculationResult applyBigFraction(EvaluateConfig config) {
    return null;
  }

  @Override
  public CalculationResult applySymbolic(EvaluateConfig config) {
    // Mirror of applyFraction: an already numeric result returns this, and a symbolic one yields a
    // numeric sibling.
    if (!isSymbolic())
      return this;
    RootsResult result = new RootsResult(variable, symbolicRoots, numericRoots);
    result.setSymbolic(false);

    return result;
  }

  public Expression getVariable() {
    return variable;
  }

  @Override
  public boolean equals(Object result) {
    // Equality ignores the roots themselves, so SubtermCollector keeps at most one RootsResult per
    // mode.
    return (result instanceof RootsResult) && ((RootsResult)result).symbolic == symbolic;
  }

  @Override
  public CalculationResult applyPolar(EvaluateConfig config) {
    return null;
  }

  public boolean hasNoSolution() {
    // Reflects only the active list, so the same roots can show a solution in one mode and none in
    // the other.
    return activeRoots.isEmpty();
  }

  public boolean isSymbolic() {
    return symbolic;
  }

  public StringBuilder getBuilder() {
    return null;
  }

  protected ByteArrayInputStream getStream() {
    return null;
  }

  public FileDescriptor getDescriptor() {
    return null;
  }

  @Override
  public String toString() {
    return "RootsResult{symbolicRoots=" + symbolicRoots + ", numericRoots=" + numericRoots + ", variable=" + variable + '}';
  }
}
