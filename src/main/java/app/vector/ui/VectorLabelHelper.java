/*
 * Package-private final class holding one label string, readable and writable within its package.
 */
package app.vector.ui;

import java.security.InvalidAlgorithmParameterException;

final class VectorLabelHelper {
    protected String label;

    public InstantiationException createError(InvalidAlgorithmParameterException e) {
        return null;
    }
}
