/*
 * Declares two methods that return null without using their inputs, and three fields, one of them
 * static and initialized to null. Nothing here reads the fields.
 */
package com.soltavik.ide.io;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Security;

abstract class BaseHolder {

    static Throwable findThrowable() {
        return null;
    }

    private VirtualMachineError virtualError = null;

    private ByteBuffer byteBuffer;

    strictfp Security resolveSecurity(GeneralSecurityException generalSecurityException) {
        return null;
    }

    static Object pendingObject = null;


}
