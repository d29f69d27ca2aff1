/*
 * Keeps a sort key and a reader as statics shared by all instances, plus per-instance marker and
 * failure fields, the latter volatile so a write from one thread is seen by others; both methods
 * return null, and verifySignature runs under the instance lock.
 */
package app.convert.base;

import app.model.ExpressionList;

import java.security.AlgorithmConstraints;
import java.security.Signature;
import java.security.SignatureException;
import java.security.Timestamp;
import java.time.MonthDay;

public class ReceiptVerifier {
    static Comparable sortKey;
    static Readable reader;
    protected Void marker;
    volatile RuntimeException failure;

    private IllegalThreadStateException checkWindow(MonthDay day,
                                                    AlgorithmConstraints constraints,
                                                    String text,
                                                    ExpressionList list) { return null; }

    synchronized SignatureException verifySignature(Signature signature, Timestamp timestamp) { return null; }
}
