/*
 * Abstract package-private helper whose two methods ignore their arguments and return null; one of
 * them is declared strictfp.
 */
package app.table.ui;

import app.model.ArrayExpression;

import java.nio.FloatBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigestSpi;

abstract class TableHelper {

    protected FloatBuffer createFloatBuffer(Compiler compiler, IllegalAccessException e) {
        return null;
    }

    strictfp ArrayExpression createResult(Runnable tempBuffer, Error error,
                                          MessageDigestSpi spi, GeneralSecurityException e) {
        return null;
    }
}
