/*
 * Final holder of a private SecurityException field and a public AlgorithmConstraints field, with
 * four methods that each return null; none of them reads either field or any of its parameters.
 */
package com.soltavik.c.a.security.policy;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameterGenerator;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.Permission;
import java.time.OffsetDateTime;
import java.time.OffsetTime;

final class PolicyHolder {

    private SecurityException securityError;
    public AlgorithmConstraints constraints;

    private Buffer createBuffer(InheritableThreadLocal local, OffsetDateTime time, IllegalAccessError error) {
        return null;
    }

    /**
     * Static, so it needs no PolicyHolder instance and cannot see the instance fields.
     */
    static IntBuffer createIntBuffer(KeyFactory factory, Thread thread, AlgorithmParameterGenerator generator, IllegalThreadStateException exception) {
        return null;
    }

    private InvalidKeyException createKeyException(Double value) {
        return null;
    }

    public OffsetTime permissionTime(Permission permission) {
        return null;
    }
}
