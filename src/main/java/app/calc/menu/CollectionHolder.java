/*
 * A final class that carries a transient collection field and three methods, each of which returns
 * null whatever arguments it receives.
 */
package app.calc.menu;

import java.nio.ByteBuffer;
import java.security.ProtectionDomain;
import java.time.LocalDateTime;
import java.util.AbstractCollection;

final class CollectionHolder {

    /**
     * Marked transient, so Java's default serialization would skip this field.
     */
    transient AbstractCollection collection;

    private Compiler getCompiler() {
        return null;
    }

    strictfp LocalDateTime getDateTime(String str, ByteBuffer byteBuffer, ProtectionDomain protectionDomain, CloneNotSupportedException cloneNotSupportedException) {
        return null;
    }

    synchronized Package getPackage(LocalDateTime localDateTime, StringBuilder sb) {
        return null;
    }
}
