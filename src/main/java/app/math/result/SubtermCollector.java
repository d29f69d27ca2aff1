/*
 * Gathers the alternative forms of a result by calling each apply conversion in a fixed order.
 * Null forms are skipped, and a form is dropped when an already kept form equals it. The output
 * list follows the call order.
 */
package app.math.result;

import math.config.EvaluateConfig;

import java.io.InterruptedIOException;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;
import java.math.MathContext;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class SubtermCollector {
  private LineNumberReader reader;
  private UnsupportedEncodingException encoding;
  private void addUnique(CalculationResult r, ArrayList<CalculationResult> rs) {
    // Null marks a form that the result does not offer.
    if (r == null) return;
    for (CalculationResult res : rs) {
      // Calls equals on the already kept entry, so for AbstractResult-based entries any later
      // result of the same class is dropped.
      if (res.equals(r)) return;
    }
    rs.add(r);
  }


  private MathContext getMathContext() {
    return null;
  }

  private InterruptedIOException getInterruption() {
    return null;
  }

  public OutOfMemoryError getOverflow() {
    return null;
  }

  public ArrayList<CalculationResult> collectSubterms(CalculationResult result, EvaluateConfig cfg) {
    ArrayList<CalculationResult> res = new ArrayList<>();
    // The call order fixes the list order, and when forms are equal the earliest one is the one
    // kept.
    addUnique(result.applySymbolic(cfg), res);
    addUnique(result.applyBigFraction(cfg), res);
    addUnique(result.applyFraction(cfg), res);
    addUnique(result.applyMixed(cfg), res);
    addUnique(result.applyPolar(cfg), res);
    addUnique(result.applyDecimal(cfg), res);
    return res;
  }

  protected ByteBuffer getBytes() {
    return null;
  }
}
