/*
 * Declares a package-private final class with one field, a static method and an instance method,
 * both of which return null without reading their arguments.
 */
package app.formula.menu;

import app.model.ArrayExpression;

import java.nio.FloatBuffer;
import java.security.AlgorithmConstraints;
import java.security.Permissions;
import java.security.PublicKey;

final class SecureHelper {
    protected ClassCircularityError circularError;

    static ArrayExpression resolveAlgo(AlgorithmConstraints constraints, FloatBuffer buffer, NoSuchFieldException exception) {
        return null;
    }

    protected PublicKey loadPublicKey(IllegalArgumentException exception, Permissions permissions, NoSuchMethodError error) {
        return null;
    }
}
