/*
 * Abstract holder of three unset fields and no behavior; the permission field is transient, so
 * Java serialization skips it.
 */
package com.soltavik.c.a.security;

import java.security.SecureClassLoader;
import java.time.DateTimeException;

abstract class KeyStoreBase {

    transient RuntimePermission permission;
    public DateTimeException dateError;
    public SecureClassLoader classLoader;
}
