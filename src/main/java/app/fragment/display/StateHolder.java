/*
 * Final package-private class holding a static Byte, an index-error field and a transient Class;
 * its three methods, one synchronized and one static, each return null without using their
 * parameters.
 */
package app.fragment.display;

import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.security.CryptoPrimitive;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.Provider;
import java.util.AbstractList;

final class StateHolder {

    static Byte cachedFlag;
    public StringIndexOutOfBoundsException lastIndexError;
    transient Class type;


    synchronized Exception createException(ShortBuffer shortBuffer,
                                           KeyFactory keyFactory) {
        return null;
    }

    final AbstractList getProviderList(Provider provider) {
        return null;
    }


      static InvalidKeyException createInvalidKeyError(ReflectiveOperationException roperr,
                                                     CryptoPrimitive cp, IntBuffer intBuffer) {

        return null;
    }
}
