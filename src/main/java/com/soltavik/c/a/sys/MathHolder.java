/*
 * Public class with an empty constructor and one static Math field.
 */
package com.soltavik.c.a.sys;

public class MathHolder {
    public MathHolder() {
    }

    static Math mathHolder;
}
