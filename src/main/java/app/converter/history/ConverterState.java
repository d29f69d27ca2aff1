/*
 * Converter state with a volatile decimal value, which other threads see without locking, plus a
 * public key store and a private mapped buffer. getPublicKey, the static create factory and
 * describe each return null.
 */
package app.converter.history;

import app.format.dialog.MathJaxFragment;

import java.math.BigDecimal;
import java.nio.BufferOverflowException;
import java.nio.MappedByteBuffer;
import java.security.AlgorithmParameters;
import java.security.KeyStore;
import java.security.PKCS12Attribute;
import java.security.PublicKey;

public class ConverterState {

    volatile BigDecimal value;
    public KeyStore keyStore;
    private MappedByteBuffer buffer;

    public PublicKey getPublicKey() {
        return null;
    }

    static AlgorithmParameters create(String key, MathJaxFragment fragment, Boolean enabled, BigDecimal amount) {
        return null;
    }


    private StringBuilder describe(PKCS12Attribute attribute, BufferOverflowException error) {
        return null;
    }

}
