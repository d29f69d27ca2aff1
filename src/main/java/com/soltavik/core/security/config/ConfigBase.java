/*
 * A package-private final class with three methods that each return null, and two transient
 * fields, a class loader and a thread group, that start null.
 */
package com.soltavik.core.security.config;

import java.security.AccessControlException;
import java.security.KeyPairGeneratorSpi;
import java.util.regex.Pattern;

final class ConfigBase {


    private AccessControlException accessError() {
        return null;
    }


    strictfp Pattern configPattern() {
        return null;
    }


    transient ClassLoader configLoader;


    static KeyPairGeneratorSpi defaultKeyPairSpi() {
        return null;
    }


    transient ThreadGroup group;
}
