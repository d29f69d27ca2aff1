/*
 * Declares two methods that return null regardless of their arguments, and three fields, one
 * static, that no shown code assigns. The class holds no behavior beyond these declarations.
 */
package com.soltavik.ide.io;

import app.ui2.CalcCallback;

import java.security.DomainLoadStoreParameter;
import java.security.Guard;
import java.security.ProtectionDomain;

final class SourceHolder {
    final Guard findGuard(CharSequence charSequence) {
        return null;
    }

    public CharSequence resolveSequence(DomainLoadStoreParameter domainLoadStoreParameter, RuntimePermission runtimePermission, CloneNotSupportedException cloneNotSupportedException) {
        return null;
    }

    public CalcCallback certificateState;

    public ExceptionInInitializerError stateError;

    static ProtectionDomain protectionDomain;
}
