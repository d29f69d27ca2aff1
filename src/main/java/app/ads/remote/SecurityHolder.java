/*
 * Package-private final class holding four fields and four methods, each of which returns null and
 * reads none of its arguments. CalcResult and the security and buffer types appear here only as
 * field and parameter types.
 */
package app.ads.remote;

import app.scheduling.CalcResult;

import java.nio.Buffer;
import java.nio.CharBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.CryptoPrimitive;
import java.security.DigestOutputStream;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Provider;
import java.time.Duration;

final class SecurityHolder {

    
    transient ClassFormatError formatError;
    protected CryptoPrimitive primitive;

    
    protected ArithmeticException arithmeticError;

    
    private CharBuffer charBuffer;

    
    final InstantiationException createInstantiationError(IllegalAccessException error, CalcResult result) {
        return null;
    }

    
    strictfp LinkageError createLinkError(CalcResult result, PrivateKey key, DigestOutputStream stream) {
        return null;
    }

    
    strictfp Buffer createBuffer(GeneralSecurityException error) {
        return null;
    }

    
    protected Provider createProvider(Duration duration, Exception error, StringBuilder builder, AlgorithmParameterGenerator generator) {
        return null;
    }
}
