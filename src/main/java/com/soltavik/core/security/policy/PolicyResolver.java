/*
 * A final class with a permission field, a pending error field, and three methods that return null
 * without reading their period, signature, identity or error arguments.
 */
package com.soltavik.core.security.policy;

import app.format.dialog.DimensionFragment;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.Identity;
import java.security.SecurityPermission;
import java.security.Signature;
import java.time.Period;
import java.util.AbstractCollection;

final class PolicyResolver {


    final AlgorithmParameters buildParams(final Period period, final Signature signature, final SecurityException error, final DimensionFragment fragment) {
        return null;
    }


    protected SecurityPermission permission;


    private GeneralSecurityException pendingError;


    /**
     * Final and returns null, so callers get no error object whether the flag is true, false or
     * null.
     */
    final UnsupportedClassVersionError applyIdentity(final Boolean flag, final Identity identity) {
        return null;
    }


    private AbstractCollection listRules(final AssertionError error) {
        return null;
    }
}
