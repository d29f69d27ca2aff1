package com.tool.calculator.casio.fx991.es.plus;

public final class BuildConfig {
    /** Build flag read by the integral conversion: this build is not the pre-Lollipop one. */
    public static final boolean v21 = false;
}
