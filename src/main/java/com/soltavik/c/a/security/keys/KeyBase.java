/*
 * Abstract holder of a volatile Math reference and a transient error field.
 */
package com.soltavik.c.a.security.keys;

abstract class KeyBase {

    volatile Math mathValue;
    transient IllegalArgumentException lastError;
}
