/*
 * Keeps a static Signer that all instances share, plus three private instance fields. Each of its
 * three methods returns null without using its arguments. getDigestError also locks the instance
 * while it runs.
 */
package app.touch;

import app.scheduling.CalcResult;

import java.security.DigestException;
import java.security.DomainCombiner;
import java.security.Signer;
import java.security.UnrecoverableEntryException;
import java.time.Clock;

public class SignerHolder {
    static Signer signer;

    private AbstractMethodError error;
    private StrictMath math;
    private ThreadLocal local;

    public Short getShort(Void aVoid, Clock clock) {
        return null;
    }

    final StringBuffer getBuffer(CalcResult calcResult) {
        return null;
    }

    synchronized DigestException getDigestError(UnrecoverableEntryException unrecoverableEntryException, DomainCombiner domainCombiner) {
        return null;
    }
}
