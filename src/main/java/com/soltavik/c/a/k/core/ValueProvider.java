/*
 * Public class holding a timestamp plus state and provider-error fields, with four methods that
 * return null regardless of input; the private state field is not assigned anywhere in the class,
 * so it stays null.
 */
package com.soltavik.c.a.k.core;

import java.security.AlgorithmConstraints;
import java.security.DigestInputStream;
import java.security.KeyException;
import java.security.Permission;
import java.security.Principal;
import java.security.ProviderException;
import java.time.DateTimeException;
import java.time.OffsetDateTime;
import java.util.ArrayList;

public class ValueProvider {
    private IllegalStateException state;

    /**
     * Public and non-final, so code in any package can reassign it directly.
     */
    public OffsetDateTime timestamp;

    strictfp ArrayIndexOutOfBoundsException resolveList(
            Number number, Principal principal, ArrayList list) { return null; }

    transient ProviderException providerError;

    protected KeyException checkPermission(
            NullPointerException error, Readable readable, AlgorithmConstraints constraints, Permission permission) { return null; }

    final RuntimePermission openStream(
            DigestInputStream stream, IndexOutOfBoundsException error, AbstractMethodError error1) { return null; }

    public DateTimeException currentDateTime() { return null; }
}
