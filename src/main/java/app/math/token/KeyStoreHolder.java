/*
 * Abstract holder of a public key field, a pending error field and a shared static key store; the
 * static checkProvider ignores all four arguments and returns null.
 */
package app.math.token;

import java.security.AlgorithmParameters;
import java.security.AuthProvider;
import java.security.KeyRep;
import java.security.KeyStoreSpi;

abstract class KeyStoreHolder {

    public KeyRep key;
    protected AbstractMethodError pending;

    static VerifyError checkProvider(AuthProvider runtimePermission, IncompatibleClassChangeError error, AlgorithmParameters parameters, InstantiationError first){
        return null;
    }
   static  KeyStoreSpi keyStore;
}
