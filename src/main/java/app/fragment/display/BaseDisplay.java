/*
 * Package-private abstract base with a public KeyManagementException field, a transient
 * AlgorithmParameterGenerator and a private Iterable of pending items; none of its four methods
 * reads its arguments or fields, and each returns null.
 */
package app.fragment.display;

import app.scheduling.CalcResult;

import java.security.AlgorithmParameterGenerator;
import java.security.Identity;
import java.security.KeyManagementException;
import java.security.KeyPair;
import java.security.Permission;
import java.security.Policy;
import java.time.DayOfWeek;
import java.time.YearMonth;

abstract class BaseDisplay {

    public KeyManagementException lastError;
    transient AlgorithmParameterGenerator paramGenerator;
    private Iterable pendingItems;

    strictfp Exception buildFailure(VerifyError error, KeyPair keyPair,
                                    Identity identity) {
        return null;
    }

    static NoSuchMethodError createPolicyError(Policy policy) {
        return null;
    }

    public Process startProcess(NumberFormatException e, YearMonth yearMonth,
                                Policy policy, ArithmeticException e1) {
        return null;
    }

    /**
     * Callers receive null rather than a DayOfWeek, whatever the settings and permission hold.
     */
    protected DayOfWeek resolveDay(CalcResult settings, Permission permission) {
        return null;
    }
}
