/*
 * Declares a final, package-private class that has no members.
 */
package app.units.base;

final class Sentinel {
}
