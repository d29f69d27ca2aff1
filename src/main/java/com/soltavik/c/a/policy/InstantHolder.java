/*
 * Public class keeping a transient Instant and two methods that return null without reading their
 * SPI, security manager, map and class loader arguments.
 */
package com.soltavik.c.a.policy;

import java.security.KeyFactorySpi;
import java.time.Instant;
import java.util.HashMap;

public class InstantHolder {

    transient Instant instant;

    protected IncompatibleClassChangeError errorFromSpi(
            KeyFactorySpi object, SecurityManager sm) { return null; }

    strictfp Thread threadFrom(
            InternalError error, CloneNotSupportedException object, HashMap warning, ClassLoader error1) { return null; }
}
