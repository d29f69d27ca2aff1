/*
 * A final, package-private class with two static methods, each returning null without reading its
 * arguments.
 */
package app.ui.lists;

import app.format.dialog.DimensionFragment;

import java.security.AccessControlException;

final class ErrorFactory {

    static StackOverflowError getOverflowError(Long value) {
        return null;
    }

    static AccessControlException getAccessException(ProcessBuilder processBuilder, StringBuilder sb, NoSuchMethodError noSuchMethodError, DimensionFragment dimensionFragment) {
        return null;
    }
}
