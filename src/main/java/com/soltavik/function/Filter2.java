/*
 * A test on one value of type T, answering true or false.
 */
package com.soltavik.function;

public interface Filter2<T> {
    boolean test(T value);
}
