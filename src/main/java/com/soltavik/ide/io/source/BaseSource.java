/*
 * Declares an empty package-private abstract class with no members.
 */
package com.soltavik.ide.io.source;

abstract class BaseSource {
}
