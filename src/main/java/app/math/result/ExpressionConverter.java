/*
 * Turns matheclipse IExpr trees into the app's CalculationResult types and token lists, and
 * decides whether an expression can be shown in the app's own notation. toResult dispatches on
 * shape: a fraction, a matrix, a vector or list, or any other expression converted through
 * FormulaConverter. Matrices and vectors become MatrixObject grids whose cells are converted by
 * toCell, which recurses so that nested lists become nested matrices. isSupported walks the tree
 * and checks each head name against fixed name tables, and the angle unit decides whether trig
 * calls are accepted. All members are static, and the only shared state is the constant tables.
 */
package app.math.result;

import app.formula.convert.FormulaConverter;
import app.matrix.MatrixObject;
import app.matrix.MatrixVariables;
import calc.vector.MatrixBuilder;
import app.model.ExpressionList;
import math.config.AngleUnit;
import math.config.EvaluateConfig;
import math.expr.token.Token;
import parser.token.NumberToken;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IComplex;
import org.matheclipse.core.interfaces.IComplexNum;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.INum;
import org.matheclipse.core.interfaces.IRational;
import org.matheclipse.core.interfaces.ISymbol;

import java.util.regex.Pattern;

public class ExpressionConverter {
  /**
   * A letter or underscore followed by letters, digits or underscores. Symbols that match and are
   * not built in are treated as user variables.
   */
  private static final Pattern identifierPattern = Pattern.compile("[A-Za-z_][A-Za-z_0-9]*");
  /**
   * These name tables are compared case-insensitively against symbol and head names in isSupported
   * and containsTrig.
   */
  private static final String[] operatorNames = new String[]{F.Sqrt.getSymbolName(), F.Times.getSymbolName(), F.Plus.getSymbolName(), F.Negative.getSymbolName(),
    F.Divide.getSymbolName(), F.Power.getSymbolName(), F.And.getSymbolName(), F.Or.getSymbolName(), F.Xor.getSymbolName(), F.Not.getSymbolName(), F.Equal.getSymbolName(),
    F.Unequal.getSymbolName(), F.Less.getSymbolName(), F.LessEqual.getSymbolName(), F.Greater.getSymbolName(), F.GreaterEqual.getSymbolName()};
  private static final String[] trigNames = new String[]{F.Sin.getSymbolName(), F.Cos.getSymbolName(), F.Tan.getSymbolName(), F.Cot.getSymbolName(), F.Sec
    .getSymbolName(), F.Csc.getSymbolName(), F.ArcSin.getSymbolName(), F.ArcCos.getSymbolName(), F.ArcTan.getSymbolName(), F.ArcCot.getSymbolName(), F.ArcSec.getSymbolName(),
    F.ArcCsc.getSymbolName(), F.Sinh.getSymbolName(), F.Cosh.getSymbolName(), F.Tanh.getSymbolName(), F.Coth.getSymbolName(), F.Sech.getSymbolName(), F.Csch.getSymbolName(),
    F.ArcSinh.getSymbolName(), F.ArcCosh.getSymbolName(), F.ArcTanh.getSymbolName(), F.ArcCoth.getSymbolName(), F.ArcSech.getSymbolName(), F.ArcCsch.getSymbolName()};
  private static final String[] functionNames = new String[]{F.Log.getSymbolName(), F.List.getSymbolName(), F.Rule.getSymbolName(), F.Abs.getSymbolName(),
    F.Piecewise.getSymbolName(), F.Infinity.getSymbolName(), F.DirectedInfinity.getSymbolName()};
  /**
   * Infinity and DirectedInfinity appear both here and in functionNames, so they pass both as bare
   * symbols and as heads.
   */
  private static final String[] constantNames = new String[]{F.Pi.getSymbolName(), F.True.getSymbolName(), F.False.getSymbolName(), F.Infinity.getSymbolName(), F.ComplexInfinity.getSymbolName(), F.Indeterminate.getSymbolName(), F.DirectedInfinity.getSymbolName()};

  public static CalculationResult fromExpression(ExpressionList expr, IExpr eval) {
    ExpressionList exprTokens;
    // A machine real becomes a single NumberToken and a machine complex keeps its double parts.
    // Anything else is converted token by token, and the original expr is kept alongside the
    // result in every case.
    if (eval instanceof INum) {
      exprTokens = new ExpressionList(new Token[]{new NumberToken(Double.valueOf(((INum)eval).doubleValue()))});
      return new RealResult(expr, exprTokens);
    }

    if (eval instanceof IComplexNum) {
      IComplexNum complex = (IComplexNum)eval;
      double re = complex.reDoubleValue();
      double im = complex.imDoubleValue();
      return new ComplexResult(expr, re, im);
    }

    exprTokens = FormulaConverter.fromTree(eval);
    return new RealResult(expr, exprTokens);

  }

  public static MatrixResult fromList(IAST list) {
    return new MatrixResult(toMatrixElement(list), list);
  }

  public static boolean isSingleNumber(ExpressionList expr) {
    return (expr.size() == 1 && expr.get(0) instanceof NumberToken);
  }

  /**
   * Only fractions count as a match, so Plus(x, 1/2) gives true while Plus(x, 2) gives false.
   * Index 0, the head, is also visited, and complex numbers are checked through their real and
   * imaginary parts.
   */
  public static boolean containsNumber(IExpr mn) {
    if (mn.isFraction()) {
      return true;
    }
    if (mn instanceof IAST) {
      for (int i = 0; i < mn.size(); i++) {
        if (containsNumber(mn.getAt(i)))
          return true;
      }
    } else if (mn instanceof IComplex) {
      IComplex capc = (IComplex)mn;
      if (containsNumber(capc.re()) || containsNumber(capc.im())) {
        return true;
      }
    }
    return false;
  }

  public static boolean isSupported(IExpr mn, EvaluateConfig cfg) {
    // Integers, fractions and anything isConstant accepts are supported without further checks.
    if (isTrivial(mn)) return true;
    if (mn instanceof ISymbol) {
      for (String s : constantNames) {
        if (s.equalsIgnoreCase(((ISymbol)mn).getSymbolName()))
          return true;
      }
    }

    // Any non-built-in symbol with an identifier-shaped name, such as x1, is accepted as a
    // variable.
    if ((mn instanceof ISymbol) && !mn.isBuiltInSymbol()) {
      String symbol = ((ISymbol)mn).getSymbolName();
      if (symbol.matches(identifierPattern.pattern())) {
        return true;
      }
    }

    if (!mn.isAST()) return false;
    IExpr op = mn.head();
    // A head that is not a symbol gets an empty name, which matches no table and leads to
    // rejection.
    String opName = (op instanceof ISymbol) ? ((ISymbol)op).getSymbolName() : "";

    boolean supported = false;
    for (String s : operatorNames) {
      if (opName.equalsIgnoreCase(s)) {
        supported = true;
        break;
      }
    }

    // Trig heads are checked only after the operator table misses. Under a non-radian angle unit,
    // Sin(30) is rejected while Sin(x) passes.
    if (!supported) {
      for (String s : trigNames) {
        if (opName.equalsIgnoreCase(s)) {
          supported = true;
          // Outside radian mode trig calls are only kept when they involve a symbol
          if (!cfg.getAngleUnit().equals(AngleUnit.RADIAN) && !containsSymbol(mn))
            return false;
          break;
        }
      }
    }

    if (!supported) {
      for (String s : functionNames) {
        if (opName.equalsIgnoreCase(s)) {
          supported = true;
          break;
        }
      }
    }
    if (!supported) return false;
    // Once the head is accepted, every argument from index 1 onward must pass recursively. Index 0
    // is the head, which has already been checked.
    for (int i = 1; i < mn.size(); i++) {
      if (!isSupported(mn.getAt(i), cfg))
        return false;
    }
    return true;
  }

  public static CalculationResult toResult(IExpr expr) {
    // Fractions are tested first. The matrix test comes before the vector and list tests, so a
    // rectangular list of lists is handled as a matrix.
    if (expr.isFraction())
      return new FractionResult((IRational)expr);
    if (isMatrix(expr))
      return fromList((IAST)expr);
    // Vectors and other lists both end up as a Session over a one-row grid built by buildMatrix.
    if (expr.isVector() > 0)
      return toTable((IAST)expr);

    if (expr.isList()) {
      return toVector((IAST)expr);
    }

    ExpressionList tokens = FormulaConverter.fromTree(expr);
    return new SimpleResult(tokens);
  }

  /**
   * Expects a list whose isMatrix() is non-null, giving {rows, cols}. AST children start at index
   * 1, so a 2x3 list fills elements[0..1][0..2].
   */
  public static MatrixObject toMatrixElement(IAST list) {
    int[] dimensions = new int[2];
    dimensions[0] = (list.isMatrix())[0];
    dimensions[1] = (list.isMatrix())[1];
    ExpressionList[][] elements = new ExpressionList[dimensions[0]][dimensions[1]];
    for (int r = 1; r < list.size(); r++) {
      IAST row = (IAST)list.getAt(r);
      for (int c = 1; c < row.size(); c++) {
        IExpr cell = row.getAt(c);
        elements[r - 1][c - 1] = toCell(cell);
      }
    }


    return MatrixVariables.fromElements(elements);
  }

  public static Session toVector(IAST list) {
    return new Session(buildMatrix(list), list);
  }

  public static boolean isSpecialValue(IExpr expr) {
    return (expr.isIndeterminate() || expr.isComplexInfinity() || expr.isDirectedInfinity());
  }

  public static CalculationResult toTable(IAST list) {
    return new Session(buildMatrix(list), list);
  }

  public static boolean isMatrix(IExpr expr) {
    return (expr.isMatrix() != null);
  }

  public static MatrixObject buildMatrix(IAST list) {
    // The count is the argument count for a List head and the vector length otherwise. The grid is
    // always one row, so {a, b, c} becomes a 1x3 matrix.
    int count = list.isList() ? list.argSize() : list.isVector();
    int[] dims = { 1, count };
    ExpressionList[][] cells = new ExpressionList[dims[0]][dims[1]];
    for (int i = 1; i <= count; i++) {
      IExpr arg = list.getAt(i);
      cells[0][i - 1] = toCell(arg);
    }

    return MatrixBuilder.ofCells(cells);
  }

  /**
   * An empty list counts as numeric. A non-AST or non-rectangular node gives false, and every
   * entry must pass isConstant.
   */
  public static boolean isNumericMatrix(IExpr node) {
    if (!(node instanceof IAST))
      return false;
    if (node.isEmptyList()) return true;
    int[] dims = node.isMatrix();
    if (dims == null) return false;
    for (int r = 1; r <= dims[0]; r++) {
      for (int c = 1; c <= dims[1]; c++) {
        if (!isConstant(node.getAt(r).getAt(c)))
          return false;
      }
    }
    return true;
  }

  public static boolean isConstant(IExpr node) {
    // Accepts numbers, the empty list, symbols with the Constant attribute, and True or False.
    return (node.isNumber() || node.isEmptyList() || node.isConstantAttribute() || node.isTrue() || node.isFalse());
  }

  /**
   * Visits every child including index 0, so Sin(x) matches through its head symbol.
   */
  public static boolean containsTrig(IExpr node) {
    if (node.isAST()) {
      for (int i = 0; i < node.size(); i++) {
        if (containsTrig(node.getAt(i))) {
          return true;
        }
      }
    } else if (node instanceof ISymbol) {
      for (String trig : trigNames) {
        if (((ISymbol)node).getSymbolName().equalsIgnoreCase(trig))
          return true;
      }
    }
    return false;
  }

  private static boolean isTrivial(IExpr node) {
    return (node.isInteger() || node.isFraction() || isConstant(node));
  }

  /**
   * Starts at index 1, so heads like Sin are never counted. Only non-built-in identifier symbols
   * make this true.
   */
  private static boolean containsSymbol(IExpr node) {
    if (node.isAST()) {
      for (int i = 1; i < node.size(); i++) {
        if (containsSymbol(node.getAt(i)))
          return true;
      }
    } else if (node.isSymbol() && !node.isBuiltInSymbol()) {
      String symbol = ((ISymbol)node).getSymbolName();
      return symbol.matches(identifierPattern.pattern());
    }

    return false;
  }

  private static boolean hasArguments(IExpr node) {
    return (node.isVector() > 0);
  }

  /**
   * A matrix cell becomes a nested matrix, a vector cell becomes a one-row matrix, and anything
   * else becomes tokens. Either matrix is wrapped as a one-element ExpressionList, so a cell can
   * hold a whole matrix.
   */
  private static ExpressionList toCell(IExpr node) {
    MatrixObject matrix;
    if (isMatrix(node)) {
      matrix = toMatrixElement((IAST)node);
    } else if (hasArguments(node)) {
      matrix = buildMatrix((IAST)node);
    } else {
      return FormulaConverter.fromTree(node);
    }

    return ExpressionList.of(matrix);
  }
}
