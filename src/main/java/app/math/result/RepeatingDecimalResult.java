/*
 * Shows a rational number as a repeating decimal, such as 1/3 as 0.(3), with open and close repeat
 * markers around the period. The constructor keeps the fraction, its terms from
 * FormulaChecks.fromInterval, and a double approximation as a fallback. computeRepeating runs long
 * division once and caches the token list it builds. create and formatRepeating give null when no
 * period is found within the digit limit, which includes terminating decimals such as 1/4.
 * getDisplayTerms shows the repeating form only after the cache has been filled.
 */
package app.math.result;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

import org.apache.commons.math3.fraction.BigFraction;

import app.formula.convert.FormulaChecks;
import app.formula.convert.FormulaConverter;
import app.model.ExpressionList;
import app.model.Pair;
import app.settings.Element2;
import math.expr.token.Token;
import parser.token.NumberToken;
import parser.token.TokenFactory;
import expr.operator.OperatorFactory2;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FilterReader;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.nio.FloatBuffer;
import java.util.Vector;

public class RepeatingDecimalResult extends AbstractResult {
  protected UnknownError failure;
  protected BufferedOutputStream output;
  private PrintWriter writer;
  private DataOutputStream dataOutput;
  private final ExpressionList simplified;
  private final ExpressionList approximate;
  private final BigFraction number;
  private ExpressionList cachedResult;

  private RepeatingDecimalResult(BigFraction fraction) {
    simplified = FormulaChecks.fromInterval(fraction);
    number = fraction;
    // Double fallback used by buildTerms and getDisplayTerms when no repeating form exists.
    approximate = new ExpressionList(new Token[]{new NumberToken(Double.valueOf(number.doubleValue()))});
  }

  /**
   * Computes the repeating form eagerly, so any instance this returns already has its cache
   * filled.
   */
  public static RepeatingDecimalResult create(BigFraction fraction) {
    RepeatingDecimalResult result = new RepeatingDecimalResult(fraction);
    ExpressionList terms = result.computeRepeating();
    if (terms != null)
      return result;
    return null;
  }

  public static String formatRepeating(BigFraction fraction) {
    RepeatingDecimalResult result = new RepeatingDecimalResult(fraction);
    ExpressionList repeating = result.computeRepeating();
    if (repeating != null) {
      return FormulaConverter.renderDefault(repeating);
    }
    return null;
  }

  // Long division; a repeated (digit, remainder) pair marks the start of the period.
  private ExpressionList computeRepeating() {
    // The cache is written only on success, so a failing fraction repeats the whole division on
    // every call.
    if (cachedResult != null) return cachedResult;

    BigFraction fr = this.number;
    boolean negative = false;
    // The sign is removed before division and restored later as a leading subtract token.
    if (fr.compareTo(new BigFraction(new BigInteger("0"))) < 0) {
      fr = fr.negate();
      negative = true;
    }

    BigInteger numerator = fr.getNumerator();
    BigInteger denominator = fr.getDenominator();
    Vector repeatingTuples = new Vector();
    BigInteger intPart = new BigInteger("0");
    // Splits off the integer part, so 7/3 gives an intPart of 2 and leaves a numerator of 1. A
    // reduced fraction equal to 1 skips this step and later terminates, giving null.
    if (numerator.compareTo(denominator) > 0) {
      intPart = numerator.divide(denominator);
      numerator = numerator.subtract(numerator.divide(denominator).multiply(denominator));
    }
    int decimalCount;
    for (decimalCount = 0; numerator.compareTo(new BigInteger("0")) != 0; decimalCount++) {
      BigInteger digit = new BigInteger("0");
      // When the numerator is still below the denominator after multiplying by 10, the digit stays
      // 0. For example, 1/30 first yields the pair (0, 10) and then (3, 10), and the repeated (3,
      // 10) gives 0.0(3).
      if (numerator.compareTo(denominator) < 0)
        numerator = numerator.multiply(new BigInteger("10"));
      if (numerator.compareTo(denominator) >= 0) {
        digit = numerator.divide(denominator);
        numerator = numerator.subtract(digit.multiply(denominator));
      }
      int repeatStart = -1;
      // A repeated (digit, remainder) pair means the division has returned to an earlier state, so
      // the digits from index i onward recur. For 1/6 the pairs (1, 4) and (6, 4) are followed by
      // (6, 4) again, giving 0.1(6).
      for (int i = 0; i < repeatingTuples.size(); i++) {
        Pair entry = (Pair) repeatingTuples.get(i);
        if (((BigInteger) entry.first).compareTo(digit) == 0 &&
          ((BigInteger) entry.second).compareTo(numerator) == 0) {
          repeatStart = i; break;
        }
      }
      if (repeatStart != -1) {
        ExpressionList expressionList = new ExpressionList();
        if (negative)
          expressionList.add(OperatorFactory2.createSubtract());
        expressionList.add(new NumberToken(intPart));
        expressionList.add(TokenFactory.createDecimalPoint());
        for (int j = 0; j < repeatingTuples.size(); j++) {
          Pair entry2 = (Pair) repeatingTuples.get(j);
          if (repeatStart == j)
            expressionList.add(app.math.token.TokenFactory.createRepeatDecimalOpen());
          expressionList.add(new NumberToken((Number)entry2.first));
        }
        expressionList.add(app.math.token.TokenFactory.createRepeatDecimalClose());
        this.cachedResult = expressionList;
        return expressionList;
      }
      repeatingTuples.add(new Pair(digit, numerator));
      // Stops after about a hundred digits without finding a period.
      if (decimalCount >= 100)
        return null;
    }
    // Reached when the remainder becomes zero, meaning the decimal terminates and has no repeating
    // form.
    return null;
  }

  @Override
  public ExpressionList buildTerms(Element2 evaluated) {
    // Shows the repeating form when one exists, and otherwise the double approximation.
    ExpressionList terms = computeRepeating();
    if (terms != null) {
      return terms;
    }

    return approximate;
  }

  @Override
  public String getFormatName(Context ctx) {
    // Label taken from a string resource.
    return ctx.getString(R.string.output_format_repeated_decimal);
  }

  public TypeNotPresentException getError() {
    return null;
  }

  public FloatBuffer getBuffer() {
    return null;
  }

  @Override
  public ExpressionList getTerms() {
    return simplified;
  }

  @Override
  public ExpressionList getDisplayTerms() {
    return (cachedResult != null) ? cachedResult : approximate;
  }

  public FileInputStream getInput() {
    return null;
  }

  protected FilterReader getReader() {
    return null;
  }
}
