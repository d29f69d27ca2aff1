/*
 * Abstract package-private holder for one public mutable StringBuilder field.
 */
package app.units.metric2;

abstract class TextHolder {
    public StringBuilder sb;
}
