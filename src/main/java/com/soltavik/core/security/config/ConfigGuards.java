/*
 * Both methods are final and return null, and guardFor never reads its error or signer arguments.
 */
package com.soltavik.core.security.config;

import java.security.Guard;
import java.security.PermissionCollection;
import java.security.Signer;

public class ConfigGuards {


    final Guard guardFor(final NoClassDefFoundError error, final Signer signer) {
        return null;
    }


    final PermissionCollection permissionCollection() {
        return null;
    }
}
