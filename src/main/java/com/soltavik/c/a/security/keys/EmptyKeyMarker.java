/*
 * Final class with no state whose package-private constructor does nothing.
 */
package com.soltavik.c.a.security.keys;

final class EmptyKeyMarker {

    EmptyKeyMarker() {
    }
}
