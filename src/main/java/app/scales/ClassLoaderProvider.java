/*
 * Holds a public domain combiner and a shared static version error; findLoader returns null for
 * any list.
 */
package app.scales;

import java.security.DomainCombiner;
import java.util.AbstractList;

public class ClassLoaderProvider {
    public DomainCombiner combiner;
    static UnsupportedClassVersionError versionError;

    public ClassLoader findLoader(final AbstractList loader) {
        return null;
    }
}
