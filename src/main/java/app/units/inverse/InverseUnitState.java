/*
 * A final holder of four fields with no methods; its own code never assigns them.
 */
package app.units.inverse;

import java.security.CodeSource;
import java.util.ArrayList;

final class InverseUnitState {
    protected CodeSource codeSource;
    public InheritableThreadLocal inheritableThreadLocal;
    public InstantiationException instantiationException;
    private ArrayList arrayList;
}
