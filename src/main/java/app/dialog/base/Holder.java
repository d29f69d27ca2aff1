/*
 * Abstract holder of exception fields; cached is static, so all instances share one value.
 */
package app.dialog.base;

import java.security.InvalidKeyException;
import java.security.NoSuchProviderException;

abstract class Holder {
    public NoSuchProviderException lastError;
    transient InvalidKeyException keyError;
    static Exception cached;
}
