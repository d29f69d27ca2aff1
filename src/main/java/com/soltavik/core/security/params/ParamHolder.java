/*
 * Abstract holder of three error and code fields, with three methods that return null.
 */
package com.soltavik.core.security.params;

import java.nio.InvalidMarkException;
import java.security.AlgorithmParameters;
import java.security.PrivateKey;
import java.util.Collections;
import java.util.Locale;

abstract class ParamHolder {


    private Short code;


    static NumberFormatException formatError;


    public InvalidMarkException markError;


    /**
     * Collections has a private constructor, so the only value this parameter can receive is null.
     */
    synchronized Exception checkKey(PrivateKey key, Collections collections) {
        return null;
    }


    protected AlgorithmParameters loadParameters() {
        return null;
    }


    protected Locale defaultLocale() {
        return null;
    }
}
