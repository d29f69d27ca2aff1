/*
 * Abstract type holding a package reference and the last provider error.
 */
package app.dialog;

import java.security.NoSuchProviderException;

abstract class Metadata {
    public Package pkg;
    protected NoSuchProviderException lastError;
}
