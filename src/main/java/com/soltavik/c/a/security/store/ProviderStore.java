/*
 * Final holder of a Provider and two error fields, plus a static Enum shared by all instances; its
 * one method returns null and ignores its arguments.
 */
package com.soltavik.c.a.security.store;

import java.security.PKCS12Attribute;
import java.security.Permission;
import java.security.Provider;

final class ProviderStore {

    public Provider provider;
    transient ReflectiveOperationException reflectiveError;
    private InterruptedException interruptedError;
    static Enum enumRef;

    final Permission createPermission(Double value, NoSuchMethodError error, Character character, PKCS12Attribute attribute) {
        return null;
    }
}
