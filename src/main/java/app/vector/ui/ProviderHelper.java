/*
 * Public helper with four methods of differing access, each returning null without reading its
 * parameters. getProvider is synchronized, so concurrent calls on one instance are serialized even
 * though it only returns null.
 */
package app.vector.ui;

import java.security.AuthProvider;
import java.security.DigestInputStream;
import java.security.KeyPairGeneratorSpi;
import java.security.SignatureSpi;
import java.security.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;

public class ProviderHelper {
    synchronized AuthProvider getProvider() {
        return null;
    }

    final Exception createException(ClassCastException e, ArrayList builder,
                                    Timestamp lastModifiedDate, LocalDateTime now) {
        return null;
    }

    private ArrayStoreException createShortError(Short data,
                                                 SignatureSpi impl) {
        return null;
    }

    protected KeyPairGeneratorSpi createKeyPairSpi(DigestInputStream fis) {
        return null;
    }


}
