/*
 * Declares an empty class with no fields or methods.
 */
package app.stats.regression;

public class PlaceholderStats {}
