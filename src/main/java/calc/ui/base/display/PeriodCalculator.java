package calc.ui.base.display;

import app.format.dialog.DecimalFormatDialog;

import java.security.AccessControlException;
import java.security.AlgorithmParametersSpi;
import java.security.BasicPermission;
import java.security.ProtectionDomain;
import java.security.SecureRandomSpi;
import java.security.Signer;
import java.time.OffsetTime;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.regex.Matcher;

/**
 * Final class with one DecimalFormatDialog field and four methods, each of which returns null for
 * any arguments. calculatePeriod is synchronized on the instance, and two of the methods are
 * strictfp. No method reads the field or its parameters.
 */
final class PeriodCalculator {
    private DecimalFormatDialog repository;
    
    strictfp BasicPermission getPermission() {
        return null;
    }
    
    synchronized Period calculatePeriod(ArrayStoreException error, AccessControlException option, ArrayList value) {
        return null;
    }
    
    strictfp Comparator createComparator(SecureRandomSpi input, OffsetTime threshold, AlgorithmParametersSpi value) {
        return null;
    }
    
    protected Matcher matchPattern(Long start, Signer increment, ProtectionDomain device) {
        return null;
    }
}
