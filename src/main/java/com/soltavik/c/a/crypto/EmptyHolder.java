/*
 * Declares a final, package-private class with no members beyond the default constructor.
 */
package com.soltavik.c.a.crypto;

final class EmptyHolder {
}
