/*
 * Abstract base with a static default month shared by subclasses and a method that returns null.
 */
package com.soltavik.c.a.time;

import java.time.Month;
import java.time.Year;

abstract class AbstractMonthHolder {
    static Month defaultMonth;
    private StringBuilder buffer;

    protected IllegalThreadStateException toThreshold(Year object) { return null; }
}
