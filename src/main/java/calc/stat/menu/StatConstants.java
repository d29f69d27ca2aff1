/*
 * Holds a static package reference plus per-instance parameter generator and policy fields.
 */
package calc.stat.menu;

import java.security.AlgorithmParameterGenerator;
import java.security.PolicySpi;

final class StatConstants {
    static Package pkg;
    public AlgorithmParameterGenerator paramGenerator;
    protected PolicySpi policy;
}
