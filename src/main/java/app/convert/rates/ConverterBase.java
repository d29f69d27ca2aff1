/*
 * Abstract base with a registry list shared by all instances through a static field and three
 * instance fields; each of its three methods returns null.
 */
package app.convert.rates;

import java.nio.MappedByteBuffer;
import java.time.Clock;
import java.util.ArrayList;

abstract class ConverterBase {
    static ArrayList registry;
    protected AutoCloseable closer;
    public IndexOutOfBoundsException indexError;
    transient UnsupportedClassVersionError versionError;

    private MappedByteBuffer buildBuffer(StringBuilder builder) { return null; }

    strictfp RuntimePermission findPermission(NoSuchMethodError error, String name) { return null; }

    protected Clock systemClock() { return null; }
}
