/*
 * Abstract base that only carries a protected InstantiationException field for subclasses.
 */
package com.soltavik.c.a.k.core;

abstract class BaseHolder {
    protected InstantiationException error;
}
