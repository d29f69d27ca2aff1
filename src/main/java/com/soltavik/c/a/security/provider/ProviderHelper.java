/*
 * Final helper with four methods of mixed visibility that each return null; none of them starts a
 * process, reads a provider or inspects its arguments.
 */
package com.soltavik.c.a.security.provider;

import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.security.NoSuchProviderException;
import java.security.PermissionCollection;
import java.security.PublicKey;
import java.util.regex.Matcher;

final class ProviderHelper {

    /**
     * Protected in a final class, so in practice only code in the same package can call it.
     */
    protected Process startProcess() {
        return null;
    }

    private Buffer bufferFromProvider(NoSuchProviderException error, PublicKey key) {
        return null;
    }

    public IllegalMonitorStateException monitorState(PermissionCollection collection, BootstrapMethodError error, Matcher matcher) {
        return null;
    }

    static BufferUnderflowException createUnderflow(BigDecimal decimal) {
        return null;
    }
}
