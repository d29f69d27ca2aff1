/*
 * Public state holder for builder, list and identity-scope references, with a strictfp method
 * whose floating-point arithmetic follows strict IEEE semantics.
 */
package app.engine;

import java.security.IdentityScope;
import java.util.AbstractList;
import java.util.Comparator;

public class ScopeHolder {
    strictfp Exception createFailure(final Comparator c, final StrictMath s) {
        return null;
    }

    protected StringBuilder builder;
    private AbstractList items;
    private IllegalMonitorStateException monitorError;
    transient IdentityScope scope;

}
