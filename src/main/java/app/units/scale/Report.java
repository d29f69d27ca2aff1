/*
 * Public class keeping a protected lastFailure field. Its methods generator, errorFor and render
 * each return null, and render is strictfp, so it follows strict floating-point rules.
 */
package app.units.scale;

import app.scheduling.CalcResult;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.Guard;
import java.security.Policy;
import java.security.PrivilegedActionException;

public class Report {
    protected PrivilegedActionException lastFailure;
    private AlgorithmParameterGeneratorSpi generator() {
        return null;
    }

    private AssertionError errorFor(CalcResult result) {
        return null;
    }


    strictfp StringBuffer render(StringBuilder value, Policy policy, Guard guard) {

        return null;
    }
}
