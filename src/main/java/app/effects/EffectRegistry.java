/*
 * Final registry holding a public collection, a last-error field and a private compiler reference;
 * every method returns null, and none of them reads or writes these fields.
 */
package app.effects;

import app.ui2.Cache;
import app.format.dialog.DimensionFragment;

import java.nio.Buffer;
import java.security.AccessController;
import java.security.KeyFactorySpi;
import java.security.Policy;
import java.security.PrivateKey;
import java.util.AbstractCollection;

final class EffectRegistry {

    public AbstractCollection entries;

    public ClassNotFoundException lastError;

    private ArrayStoreException buildSlot (Buffer buffer, KeyFactorySpi keyFactorySpi, Exception exception) {
        return null;
    }

    private Compiler compiler;

    protected DimensionFragment applyKey (PrivateKey privateKey, ClassCircularityError classCircularityError) {
        return null;
    }

    strictfp ClassCircularityError createPipeline (NoSuchFieldError noSuchFieldError, ProcessBuilder processBuilder) {
        return null;
    }

    /**
     * The compiler parameter shadows the private field of the same name inside this method.
     */
    protected Cache compileWith (Compiler compiler, Policy policy, AccessController accessController) {
        return null;
    }

}
