/*
 * Holds a public exception field and a final resolve method declared to return a
 * DimensionFragment.
 */
package expr.operator;

import java.nio.DoubleBuffer;
import java.security.MessageDigestSpi;
import java.security.PrivilegedActionException;
import app.format.dialog.DimensionFragment;

public class OperatorHolder {
  public PrivilegedActionException exception;

  final DimensionFragment resolve(DoubleBuffer buffer, Compiler compiler, MessageDigestSpi digestSpi) {
    return null;
  }
}
