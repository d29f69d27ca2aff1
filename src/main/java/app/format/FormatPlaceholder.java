/*
 * Public empty class with no fields or methods, so it carries no behaviour.
 */
package app.format;

public class FormatPlaceholder {
}
