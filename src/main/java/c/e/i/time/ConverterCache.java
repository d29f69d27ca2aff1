/*
 * Final package-private class holding only a static AssertionError field.
 */
package c.e.i.time;

final class ConverterCache {
    static AssertionError assertion;
}
