package app.math.result;

import app.formula.convert.FormulaConverter;
import app.matrix.MatrixObject;
import app.matrix.MatrixVariables;
import app.matrix.builder.MatrixBuilder;
import app.model.ExpressionList;
import math.config.AngleUnit;
import math.config.EvaluateConfig;
import math.expr.token.Token;
import parser.token.NumberToken;
import org.e.c.f.ac;
import org.e.c.f.ak;
import org.e.c.f.t;
import org.e.c.l.aa;
import org.e.c.l.av;
import org.e.c.l.d_2;
import org.e.c.l.m;
import org.e.c.l.y;

import java.util.regex.Pattern;

public class ExpressionConverter {
  private static final Pattern identifierPattern = Pattern.compile("[A-Za-z_][A-Za-z_0-9]*");
  private static final String[] operatorNames = new String[]{ac.Sqrt.ah(), ac.Times.ah(), ac.Plus.ah(), ac.Negative.ah(),
    ac.Divide.ah(), ac.Power.ah(), ac.And.ah(), ac.Or.ah(), ac.Xor.ah(), ac.Not.ah(), ac.Equal.ah(),
    ac.Unequal.ah(), ac.Less.ah(), ac.LessEqual.ah(), ac.Greater.ah(), ac.GreaterEqual.ah()};
  private static final String[] trigNames = new String[]{ac.Sin.ah(), ac.Cos.ah(), ac.Tan.ah(), ac.Cot.ah(), ac.Sec
    .ah(), ac.Csc.ah(), ac.ArcSin.ah(), ac.ArcCos.ah(), ac.ArcTan.ah(), ac.ArcCot.ah(), ac.ArcSec.ah(),
    ac.ArcCsc.ah(), ac.Sinh.ah(), ac.Cosh.ah(), ac.Tanh.ah(), ac.Coth.ah(), ac.Sech.ah(), ac.Csch.ah(),
    ac.ArcSinh.ah(), ac.ArcCosh.ah(), ac.ArcTanh.ah(), ac.ArcCoth.ah(), ac.ArcSech.ah(), ac.ArcCsch.ah()};
  private static final String[] functionNames = new String[]{ac.Log.ah(), ac.List.ah(), ac.Rule.ah(), ac.Abs.ah(),
    ac.Piecewise.ah(), ac.Infinity.ah(), ac.DirectedInfinity.ah()};
  private static final String[] constantNames = new String[]{ac.Pi.ah(), ac.True.ah(), ac.False.ah(), ac.Infinity.ah(), ac
    .ComplexInfinity.ah(), ac.Indeterminate.ah(), ac.DirectedInfinity.ah()};

  public static CalculationResult fromExpression(ExpressionList expr, y eval) {
    ExpressionList exprTokens;
    if (eval instanceof ak) {
      exprTokens = new ExpressionList(new Token[]{new NumberToken(Double.valueOf(((ak)eval).bE_()))});
      return new RealResult(expr, exprTokens);
    }

    if (eval instanceof t) {
      t complex = (t)eval;
      double re = complex.ae();
      double im = complex.d();
      return new ComplexResult(expr, re, im);
    }

    exprTokens = FormulaConverter.fromTree(eval);
    return new SimpleResult(exprTokens);

  }

  public static MatrixResult fromList(d_2 list) {
    return new MatrixResult(toMatrixElement(list), list);
  }

  public static boolean isSingleNumber(ExpressionList expr) {
    return (expr.size() == 1 && expr.get(0) instanceof NumberToken);
  }

  public static boolean containsNumber(y mn) {
    if (mn.ck()) {
      return true;
    }
    if (mn instanceof d_2) {
      for (int i = 0; i < mn.H(); i++) {
        if (containsNumber(mn.k(i)))
          return true;
      }
    } else if (mn instanceof m) {
      m capc = (m)mn;
      if (containsNumber(capc.ae()) || containsNumber(capc.e())) {
        return true;
      }
    }
    return false;
  }

  public static boolean isSupported(y mn, EvaluateConfig cfg) {
    if (isTrivial(mn)) return true;
    if (mn instanceof av) {
      for (String s : constantNames) {
        if (s.equalsIgnoreCase(((av)mn).ah()))
          return true;
      }
    }

    if ((mn instanceof av) && !mn.ch()) {
      String symbol = ((av)mn).ah();
      if (symbol.matches(identifierPattern.pattern())) {
        return true;
      }
    }

    if (!mn.aC()) return false;
    y op = mn.n();
    String opName = (op instanceof av) ? ((av)op).ah() : "";

    boolean supported = false;
    for (String s : operatorNames) {
      if (opName.equalsIgnoreCase(s)) {
        supported = true;
        break;
      }
    }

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
    for (int i = 1; i < mn.H(); i++) {
      if (!isSupported(mn.k(i), cfg))
        return false;
    }
    return true;
  }

  public static CalculationResult toResult(y expr) {
    if (expr.ck())
      return new FractionResult((aa)expr);
    if (isMatrix(expr))
      return fromList((d_2)expr);
    if (expr.Z() > 0)
      return toTable((d_2)expr);

    if (expr.T()) {
      return toVector((d_2)expr);
    }

    ExpressionList tokens = FormulaConverter.fromTree(expr);
    return new SimpleResult(tokens);
  }

  public static MatrixObject toMatrixElement(d_2 list) {
    int[] dimensions = new int[2];
    dimensions[0] = (list.co())[0];
    dimensions[1] = (list.co())[1];
    ExpressionList[][] elements = new ExpressionList[dimensions[0]][dimensions[1]];
    for (int r = 1; r < list.H(); r++) {
      d_2 row = (d_2)list.a(r);
      for (int c = 1; c < row.H(); c++) {
        y cell = row.a(c);
        elements[r - 1][c - 1] = toCell(cell);
      }
    }


    return MatrixVariables.fromElements(elements);
  }

  public static Session toVector(d_2 list) {
    return new Session(buildMatrix(list), list);
  }

  public static boolean isSpecialValue(y expr) {
    return (expr.aW() || expr.aE() || expr.aL());
  }

  public static CalculationResult toTable(d_2 list) {
    return new Session(buildMatrix(list), list);
  }

  public static boolean isMatrix(y expr) {
    return (expr.co() != null);
  }

  public static MatrixObject buildMatrix(d_2 list) {
    int count = list.T() ? list.b() : list.Z();
    int[] dims = { 1, count };
    ExpressionList[][] cells = new ExpressionList[dims[0]][dims[1]];
    for (int i = 1; i <= count; i++) {
      y arg = list.a(i);
      cells[0][i - 1] = toCell(arg);
    }

    return MatrixBuilder.build(cells);
  }

  public static boolean isNumericMatrix(y node) {
    if (!(node instanceof d_2))
      return false;
    if (node.U()) return true;
    int[] dims = node.co();
    if (dims == null) return false;
    for (int r = 1; r <= dims[0]; r++) {
      for (int c = 1; c <= dims[1]; c++) {
        if (!isConstant(node.k(r).k(c)))
          return false;
      }
    }
    return true;
  }

  public static boolean isConstant(y node) {
    return (node.cw() || node.U() || node.cx() || node.Y() || node.bo_());
  }

  public static boolean containsTrig(y node) {
    if (node.aC()) {
      for (int i = 0; i < node.H(); i++) {
        if (containsTrig(node.k(i))) {
          return true;
        }
      }
    } else if (node instanceof av) {
      for (String trig : trigNames) {
        if (((av)node).ah().equalsIgnoreCase(trig))
          return true;
      }
    }
    return false;
  }

  private static boolean isTrivial(y node) {
    return (node.cv() || node.cs() || isConstant(node));
  }

  private static boolean containsSymbol(y node) {
    if (node.aC()) {
      for (int i = 1; i < node.H(); i++) {
        if (containsSymbol(node.k(i)))
          return true;
      }
    } else if (node.cB() && !node.ch()) {
      String symbol = ((av)node).ah();
      return symbol.matches(identifierPattern.pattern());
    }

    return false;
  }

  private static boolean hasArguments(y node) {
    return (node.Z() > 0);
  }

  private static ExpressionList toCell(y node) {
    MatrixObject matrix;
    if (isMatrix(node)) {
      matrix = toMatrixElement((d_2)node);
    } else if (hasArguments(node)) {
      matrix = buildMatrix((d_2)node);
    } else {
      return FormulaConverter.fromTree(node);
    }

    return ExpressionList.of(matrix);
  }
}
