/*
 * Declares a final, package-private class with no members.
 */
package app.unitlist;

final class UnitUtils {
}
