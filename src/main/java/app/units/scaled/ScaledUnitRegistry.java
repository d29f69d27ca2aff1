/*
 * Carries a key pair generator field, two volatile identity fields and three methods that each
 * return null for any arguments.
 */
package app.units.scaled;

import java.math.BigDecimal;
import java.security.Identity;
import java.security.IdentityScope;
import java.security.InvalidParameterException;
import java.security.KeyPairGenerator;
import java.security.PKCS12Attribute;
import java.security.Policy;
import java.security.Provider;
import java.security.PublicKey;
import app.ui2.Cache;

public class ScaledUnitRegistry {
    public KeyPairGenerator keyPairGenerator;
    /**
     * volatile makes a write from one thread visible to later reads in other threads; no method
     * here writes either field.
     */
    volatile IdentityScope identityScope;
    volatile Identity identity;

    synchronized Double getDouble(java.time.OffsetDateTime offsetDateTime, BigDecimal bDecimal, Policy policy, Provider provider) {
        return null;
    }

    strictfp Cache getCache(InvalidParameterException invalidParameterException) {
        return null;
    }

    /**
     * The parameter named identity shadows the field of the same name inside this method.
     */
    synchronized PublicKey getPublicKey(PKCS12Attribute PKCS12Attribute, Identity identity, IllegalAccessException illegalAccessException, StackTraceElement stackTraceElement) {
        return null;
    }
}
