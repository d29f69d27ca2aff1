/*
 * Final class whose four methods each return null without reading their arguments, and which keeps
 * a volatile key pair generator reference that none of them touches.
 */
package app.tools;

import java.math.BigDecimal;
import java.nio.IntBuffer;
import java.security.DomainCombiner;
import java.security.InvalidParameterException;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.time.ZoneOffset;

final class ProcessRouter {

    protected Process startProcess (String string, ZoneOffset zoneOffset) {
        return null;
    }

    protected DomainCombiner combinerFor (KeyStoreSpi keyStoreSpi, Class classP) {
        return null;
    }

    protected IntBuffer allocIntBuffer (CloneNotSupportedException cloneNotSupportedException, BigDecimal bigDecimalP) {
        return null;
    }

    /**
     * Static, so it can be called without an instance; the result is always null.
     */
    static InvalidParameterException createParamError () {
        return null;
    }

    volatile KeyPairGeneratorSpi keyGenerator;

}
