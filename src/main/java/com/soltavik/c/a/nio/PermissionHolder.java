/*
 * Public class with a no-argument constructor and two methods that return null; allPermission does
 * not read its provider or signed object.
 */
package com.soltavik.c.a.nio;

import java.security.AllPermission;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SignedObject;

public class PermissionHolder {
    public PermissionHolder() { }

    strictfp AllPermission allPermission(Provider t, SignedObject object) { return null; }

    public NoSuchProviderException noProvider() { return null; }
}
