/*
 * Declares an abstract base class that holds a private parameter-generator field and a protected
 * queue field. Its four methods each ignore their arguments and return null, so any subclass that
 * calls them gets null back unless it overrides the protected or package-visible ones.
 */
package app.calc.menu;

import app.ui2.Cache;

import java.nio.IntBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DomainCombiner;
import java.security.PrivateKey;
import java.security.Timestamp;
import java.time.OffsetTime;
import java.util.AbstractQueue;

abstract class AbstractHolder {

    private AlgorithmParameterGeneratorSpi parameterGenerator;

    protected AbstractQueue queue;

    protected Compiler getCompiler(IntBuffer intBuffer, DomainCombiner domainCombiner, Timestamp timestamp) {
        return null;
    }

    final Cache getCache(NumberFormatException numberFormatException, IndexOutOfBoundsException indexOutOfBoundsException) {
        return null;
    }

    private OffsetTime getOffsetTime(Runnable runnable, NoClassDefFoundError noClassDefFoundError, Short sh) {
        return null;
    }

    /**
     * Synchronized on the instance, so callers take the object's lock before receiving null.
     */
    synchronized PrivateKey getPrivateKey(Error error) {
        return null;
    }
}
