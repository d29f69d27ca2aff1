/*
 * Final package-private class with one private field and four methods taking security, buffer,
 * queue and time types. createNumber synchronizes on the instance, createGroup is static and the
 * other two are final, yet each method returns null without reading its arguments or any state.
 */
package app.font;

import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.security.AuthProvider;
import java.security.CodeSource;
import java.security.CryptoPrimitive;
import java.security.DomainLoadStoreParameter;
import java.security.GuardedObject;
import java.security.KeyRep;
import java.security.Signature;
import java.time.OffsetTime;
import java.util.AbstractQueue;

final class SignatureHolder {
    private InterruptedException pendingInterrupt;

    static ThreadGroup createGroup(IntBuffer intBuffer, AbstractQueue rawtypes) {
        return null;
    }

    final ArithmeticException createArithmetic(Signature signature, GuardedObject guardedObject1, ShortBuffer shortBuffer) {
        return null;
    }

    synchronized Number createNumber(KeyRep keyRep, OffsetTime offsetTime, Object e, AuthProvider authProvider) {
        return null;
    }

    final DomainLoadStoreParameter createParameter(CodeSource codeSource, CryptoPrimitive cryptoPrimitive) {
        return null;
    }
}
