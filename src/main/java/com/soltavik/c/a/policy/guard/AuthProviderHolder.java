/*
 * Abstract base with a public matcher method and a private auth-provider method, both returning
 * null; its two private fields are not assigned in the class, so they remain null.
 */
package com.soltavik.c.a.policy.guard;

import java.nio.BufferUnderflowException;
import java.security.AuthProvider;
import java.security.DomainLoadStoreParameter;
import java.security.PermissionCollection;
import java.security.ProtectionDomain;
import java.util.regex.Matcher;

abstract class AuthProviderHolder {
    public Matcher matcherFrom(
            ProtectionDomain protectionDomain, Process arithmeticException, DomainLoadStoreParameter processBuilder,
            BufferUnderflowException error) {
        return null;
    }

    private AuthProvider authProvider() {
        return null;
    }

    private PermissionCollection permissions;
    private Class type;
}
