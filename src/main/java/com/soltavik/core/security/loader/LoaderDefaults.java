/*
 * Offers one static method that returns a null Comparable.
 */
package com.soltavik.core.security.loader;

public class LoaderDefaults {


    static Comparable defaultComparable() {
        return null;
    }
}
