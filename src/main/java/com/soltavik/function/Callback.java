/*
 * A callback that takes one value of type T and returns nothing.
 */
package com.soltavik.function;

public interface Callback<T> {
    void accept(T value);
}
