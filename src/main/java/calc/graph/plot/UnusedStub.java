/*
 * Holds three fields and four methods; each method ignores its arguments and returns null, and the
 * empty finally blocks change nothing.
 */
package calc.graph.plot;

import java.math.BigInteger;
import java.security.BasicPermission;
import java.security.CodeSigner;
import java.security.KeyStore;
import java.security.PKCS12Attribute;
import java.security.PolicySpi;
import java.time.MonthDay;

public class UnusedStub {

    protected Float floatValue;
    /**
     * Static, so one ProcessBuilder reference is shared by every instance.
     */
    static ProcessBuilder processBuilder;
    /**
     * Volatile, so a write to keyStore is seen by other threads' later reads.
     */
    volatile KeyStore keyStore;

    protected Process startProcess(Iterable iterable, CodeSigner codeSigner, Long longValue) {
        try {
            return null;
        } finally {
        }
    }

    public String describeKey(BigInteger bigValue, Iterable keyAlgorithms, PolicySpi policySpi, PKCS12Attribute attribute) {
            return null;
    }

    public MonthDay getMonthDay() {
        try {
            return null;
        } finally {
        }
    }

    public BasicPermission getPermission() {
        try {
            return null;
        } finally {
        }
    }
}
