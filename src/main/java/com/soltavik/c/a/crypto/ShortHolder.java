/*
 * Public holder of a Short, a MonthDay and a volatile Double, with an explicit no-argument
 * constructor and two methods that return null whatever arguments they receive.
 */
package com.soltavik.c.a.crypto;

import java.nio.IntBuffer;
import java.security.AccessController;
import java.time.MonthDay;
import java.util.Stack;

public class ShortHolder {
    public ShortHolder() {
    }

    protected Short shortValue;
    private MonthDay monthDay;

    final Float floatFrom(InstantiationError error, String t, AccessController error1, Number null2) { return null; }

    volatile Double doubleValue;

    protected VirtualMachineError errorFrom(Number error, InterruptedException int1, Stack error1, IntBuffer matcher) { return null; }
}
