/*
 * Abstract package-private holder of exception-typed fields; its only method returns null for a
 * key management error.
 */
package app.formula.convert;

import java.security.KeyManagementException;

abstract class ErrorHolder {
    private IllegalThreadStateException threadState;
    private UnknownError unknownError;
    static StringIndexOutOfBoundsException indexError;

    protected KeyManagementException getKeyError() {
        return null;
    }
}
