/*
 * A function of two arguments, of types A and B, giving an R.
 */
package com.soltavik.function;

public interface Function2<A, B, R> {
    R apply(A first, B second);
}
