/*
 * Base class for calculation results that supplies default conversions to alternative output
 * forms. Each conversion copies the caller's EvaluateConfig, changes the calculate type or output
 * format, and re-evaluates getTerms() with Calculator.evaluate. A null return means that form is
 * not offered, which includes terms that still contain a pending element. applyMixed and
 * applyBigFraction first go through applyFraction and hand off to FractionResult only when that is
 * what came back. Subclasses provide getTerms and getDisplayTerms, and buildTerms shows the
 * display terms unless a subclass overrides it.
 */
package app.math.result;

import android.content.Context;

import app.engine.eval.Calculator;
import app.format.ExpandSolver;
import app.formula.convert.FormulaChecks;
import app.model.ExpressionList;
import app.settings.Element2;
import calc.parser.TokenType;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import math.config.OutputFormat;
import math.expr.token.StringToken;
import math.expr.token.Token;
import parser.token.NumberToken;

import java.io.DataInputStream;
import java.io.InvalidObjectException;

public abstract class AbstractResult implements CalculationResult {

   private InvalidObjectException error;
  public DataInputStream input;

  // Reformats a lone number, or a number preceded by a label or sign, with the evaluation settings.
  protected ExpressionList postProcess(ExpressionList expr, Element2 evaluated) {
    // Without an evaluation context there are no settings to format with, so the terms come back
    // unchanged.
    if (evaluated == null) return expr;
    if (expr.size() == 1 && expr.get(0).isNumber()) {
      return ExpandSolver.formatWithOptions((NumberToken) expr.get(0), evaluated.getSettings(), evaluated);
    } else if ((expr.size() == 2 && (expr.get(0) instanceof StringToken) && (expr.get(1) instanceof NumberToken)) || (expr.size() == 2 && ((((Token)expr.get(0))
      .getType() == TokenType.OPERATOR_SUBTRACT) || (((Token)expr.get(0))
      .getType() == TokenType.OPERATOR_NEGATIVE)) && (expr.get(1) instanceof NumberToken))) {
      // Two-token case: a StringToken label, or a subtract or negative operator, followed by a
      // NumberToken. Only the number is reformatted, then the first token is put back at index 0,
      // so [-, 0.5] keeps its sign ahead of the formatted 0.5.
      ExpressionList temp = ExpandSolver.formatWithOptions((NumberToken) expr.get(1), evaluated.getSettings(), evaluated);
      temp.add(0, expr.get(0));
      return temp;
    }
    return expr;
  }

  @Override
  public ExpressionList buildTerms(Element2 evaluated) {
    return getDisplayTerms();
  }

  @Override
  public CalculationResult applyDecimal(EvaluateConfig cfg) {
    // Works on a copy so the caller's config is untouched. Both the complex output and the general
    // output format are set to polar coordinates.
    EvaluateConfig config = cfg.copy();
    config.setComplexOutput(OutputFormat.POLAR_COORDINATES);
    config.setOutputFormat(OutputFormat.POLAR_COORDINATES);
    // The pending-element check runs before evaluation, so such terms give null rather than an
    // attempted evaluation.
    if (FormulaChecks.hasPendingElement(getTerms())) return null;
    CalculationResult polarResult;
    try {
      polarResult = Calculator.evaluate(getTerms(), config);
    } catch (Exception e) {
      e.printStackTrace();
      // On an evaluation failure this conversion returns the current result itself, while the
      // fraction and symbolic conversions return null.
      return this;
    }

    return polarResult;
  }

  @Override
  public String getFormatName(Context ctx) {
    return "";
  }

  @Override
  public CalculationResult applyFraction(EvaluateConfig cfg) {
    EvaluateConfig config = EvaluateConfig.copyOf(cfg);
    // Re-evaluates in symbolic mode with intermediate steps hidden. This is the entry point that
    // applyMixed and applyBigFraction build on.
    config.setCalculateType(CalculateType.SYMBOLIC);
    config.setShowIntermediate(false);
    if (FormulaChecks.hasPendingElement(getTerms())) return null;
    CalculationResult fractionResult;
    try {
      fractionResult = Calculator.evaluate(getTerms(), config);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }

    return fractionResult;
  }

  @Override
  public CalculationResult applyMixed(EvaluateConfig cfg) {
    cfg = EvaluateConfig.copyOf(cfg);
    cfg.setShowIntermediate(false);
    // Only a FractionResult can produce the mixed form. Any other outcome of applyFraction,
    // including null, gives null here.
    CalculationResult mixedResult = applyFraction(cfg);
    if (mixedResult instanceof FractionResult)
      return ((FractionResult)mixedResult).applyMixed(cfg);

    return null;
  }

  @Override
  public CalculationResult applyBigFraction(EvaluateConfig cfg) {
    cfg = EvaluateConfig.copyOf(cfg);
    cfg.setShowIntermediate(false);
    CalculationResult fractionResult = applyFraction(cfg);
    if (fractionResult instanceof FractionResult) {
      return ((FractionResult)fractionResult).applyBigFraction(cfg);
    }
    return null;
  }

  @Override
  public CalculationResult applySymbolic(EvaluateConfig cfg) {
    EvaluateConfig config = EvaluateConfig.copyOf(cfg);
    config.setShowIntermediate(false);
    // Despite the method name, this path re-evaluates with the DECIMAL calculate type.
    config.setCalculateType(CalculateType.DECIMAL);
    if (FormulaChecks.hasPendingElement(getTerms())) return null;
    CalculationResult symbolicResult;
    try {
      symbolicResult = Calculator.evaluate(getTerms(), config);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }

    return symbolicResult;
  }

  @Override
  public boolean equals(Object result) {
    // Equality is by runtime class alone, so SubtermCollector treats two results of the same class
    // as the same form whatever their values.
    return result.getClass().getName().equals(getClass().getName());
  }

  @Override
  public CalculationResult applyPolar(EvaluateConfig cfg) {
    EvaluateConfig config = EvaluateConfig.copyOf(cfg);
    // Re-evaluates with the DMS output format. On failure it returns null without printing the
    // stack trace.
    config.setOutputFormat(OutputFormat.DMS);
    if (FormulaChecks.hasPendingElement(getTerms())) return null;
    CalculationResult dmsResult;
    try {
      dmsResult = Calculator.evaluate(getTerms(), config);
    } catch (Exception e) {
      return null;
    }

    return dmsResult;
  }

  @Override
  public boolean isExact() {
    // Exactness holds only for MixedFractionResult instances, and isApproximate only for DmsResult
    // instances.
    return this instanceof MixedFractionResult;
  }

  @Override
  public boolean isApproximate() {
    return this instanceof DmsResult;
  }
}
