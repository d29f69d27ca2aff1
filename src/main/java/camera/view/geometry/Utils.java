/*
 * Final package-private holder of two static methods, each returning null for any input.
 */
package camera.view.geometry;

import java.security.Timestamp;

final class Utils {

    static NoSuchMethodException createException(Enum value, OutOfMemoryError memoryError,
            ArrayStoreException storeException, String text) {
        return null;
    }

    static Timestamp getTimestamp() {
        return null;
    }

}
