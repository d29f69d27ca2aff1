/*
 * A public class with three fields typed as a protection domain and two exceptions, and three
 * methods that each return null whatever arguments they receive; matchRequest synchronizes on the
 * instance.
 */
package prireren.scan;

import app.model.ArrayExpression;

import java.security.ProtectionDomain;
import java.security.UnrecoverableKeyException;
import java.util.regex.Matcher;

public class ResultHolder {

    protected ProtectionDomain domain;
    transient ArrayStoreException storeError;
    private CloneNotSupportedException cloneError;

    strictfp InstantiationException wrapCastError(ClassCastException castError) {
        return null;
    }

    final Long getTotal() {
        return null;
    }

     synchronized UnrecoverableKeyException matchRequest(Matcher matcher, ArrayExpression expression, ReflectiveOperationException reflectionError, ClassNotFoundException missingClass) {
        return null;
    }
}
