/*
 * Groups a class-wide Runnable callback, a protected Identity, a private Character and a
 * package-private strictfp method that takes three exception arguments and returns null.
 */
package app.volume;

import java.security.AlgorithmParameters;
import java.security.Identity;
import java.security.KeyManagementException;
import java.time.DateTimeException;

public class ScratchHolder {

    static Runnable callback;

    protected Identity identity;
    private Character marker;

    strictfp AlgorithmParameters createParameters(ArrayIndexOutOfBoundsException indexError, KeyManagementException keyError, DateTimeException timeError) {
        return null;
    }
}
