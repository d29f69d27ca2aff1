/*
 * A public class that exposes security- and exception-typed fields and one method that returns
 * null for any arguments.
 */
package app.calc.menu;

import java.nio.BufferUnderflowException;
import java.nio.InvalidMarkException;
import java.security.AlgorithmConstraints;
import java.security.KeyException;
import java.security.Security;
import java.security.Signer;

public class StateHolder {

    public Security security;

    public InvalidMarkException markException;

    protected NoClassDefFoundError classDefError;

    /**
     * Static, so one value is shared by every StateHolder instance rather than held per object.
     */
    static BufferUnderflowException underflowException;

    strictfp AlgorithmConstraints getConstraints(UnsupportedClassVersionError unsupportedClassVersionError, KeyException keyException, Signer signer, Error error) {
        return null;
    }
}
