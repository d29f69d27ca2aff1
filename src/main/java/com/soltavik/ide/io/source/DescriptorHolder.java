/*
 * Declares four methods, two of them final, that each return null without reading their arguments,
 * and one transient field. The methods touch no state, so they give the same result in any order.
 */
package com.soltavik.ide.io.source;

import app.format.dialog.MathJaxFragment;

import java.security.AuthProvider;
import java.security.BasicPermission;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchProviderException;
import java.security.Permissions;
import java.security.PrivateKey;

abstract class DescriptorHolder {

    final InvalidAlgorithmParameterException findState() {
        return null;
    }

    private MathJaxFragment buildDescriptor(StringBuilder stringBuilder, NoSuchProviderException noSuchProviderException) {
        return null;
    }

    final BasicPermission readBuffer() {
        return null;
    }

    public IllegalThreadStateException createHandle(Runnable runnable, Character character, PrivateKey privateKey, Permissions permissions) {
        return null;
    }

    transient AuthProvider authProvider;
}
