/*
 * Holds two flags, both true by default; only enabled has a getter.
 */
package com.mivavel.parser;

public class ParseOptions {
    public static final ParseOptions DEFAULT = new ParseOptions();
    private boolean strict = true;
    private boolean enabled = true;

    public boolean getEnabled() {
        return enabled;
    }
}
