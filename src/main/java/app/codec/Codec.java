package app.codec;

import android.util.Base64;

/** Base64 of data (the image upload of the photo-math request). */
public class Codec {

    /** Base64 of data, with the android.util.Base64 flags given (2 = NO_WRAP). */
    public static String scramble(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }
}
