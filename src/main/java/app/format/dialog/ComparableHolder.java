/*
 * Holds a public Comparable value and a private error field, nothing more.
 */
package app.format.dialog;

final class ComparableHolder {
    public Comparable value;
    private AbstractMethodError lastError;
}
