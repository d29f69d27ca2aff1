/*
 * Package-private final class whose three methods return null whatever arguments they receive, and
 * whose three reference fields start as null.
 */
package math.error.parse;

import app.dialog.FunctionsDialog;

import java.nio.FloatBuffer;
import java.security.AccessControlContext;
import java.security.BasicPermission;
import java.security.DigestException;
import java.security.Key;
import java.security.Permissions;
import java.security.Signature;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.AbstractCollection;

/**
 * Class to hold stub/dummy helper methods.
 */
final class StubAccessHelper {

    protected AccessControlContext emptyAccessContext(CharSequence a, YearMonth b, FloatBuffer c, AbstractCollection d) {
        return null;
    }

    /**
     * strictfp affects only floating-point arithmetic, and this body does none.
     */
    strictfp DigestException emptyDigestError(Key err) {
        return null;
    }

    final Signature emptySignature(NoClassDefFoundError error, Permissions b, LocalDateTime c) {
        return null;
    }

    public IllegalAccessError accessError;

    private BasicPermission permission;

    /**
     * transient matters only under Java serialization of an instance holding this field.
     */
    transient FunctionsDialog holder;
}
