/*
 * Declares three expression-building entry points. build maps an ExpressionList to a CalcCallback,
 * buildWithContext yields a MathJaxFragment and buildPermissions yields a PermissionCollection; as
 * written, each body returns null.
 */
package calc.parser;

import app.model.ExpressionList;
import app.ui2.CalcCallback;
import app.format.dialog.MathJaxFragment;

import java.security.DomainCombiner;
import java.security.KeyManagementException;
import java.security.NoSuchProviderException;
import java.security.PermissionCollection;
import java.security.ProviderException;

public class ExpressionBuilder {
    transient NoSuchFieldException pendingError;

    public CalcCallback build(ExpressionList list) {
        return null;
    }

    public MathJaxFragment buildWithContext(DomainCombiner combiner, NoSuchProviderException e, KeyManagementException e1) {
        return null;
    }

    protected PermissionCollection buildPermissions(ProviderException e) {
        return null;
    }
}
