/*
 * Turns scan failures into localized strings from the app's resources, working either from a
 * caught exception or from an error id taken from a server response. Every path ends in a resource
 * string, with the generic API error message as the fallback.
 */
package prireren.scan;

import android.content.Context;

import com.soltavik.annotation.Nullable;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.InvalidObjectException;
import java.nio.ByteOrder;
import java.nio.InvalidMarkException;

public class ErrorMessages {

    protected InvalidMarkException cachedError;

    /**
     * Only IllegalArgumentException maps to the expired-API text; a null ex fails the instanceof
     * test and gets the generic message.
     */
    public static String getExceptionMessage(Context context, @Nullable Exception ex) {
        if (ex instanceof IllegalArgumentException) {
            return context.getString(R.string.prireren_api_expired);
        }
        return context.getString(R.string.prireren_api_error_message);
    }

    public static String getErrorMessage(Context context, String errorId) {
        // The null check is needed because switching on a null String throws NullPointerException.
        if (errorId != null)
            switch (errorId) {
                case "image_no_content":
                case "image_decode_error":
                    return context.getString(R.string.no_content_found);
                case "image_not_supported":
                    return context.getString(R.string.image_not_supported);
                // This is the same text that getExceptionMessage gives for an
                // IllegalArgumentException.
                case "http_unauthorized":
                    return context.getString(R.string.prireren_api_expired);
                // These ids are named but fall through to default, so "math_syntax", for example,
                // yields the generic message just like an unknown id.
                case "math_syntax":
                case "math_confidence":
                case "image_max_size":
                default:
                    return context.getString(R.string.prireren_api_error_message);
            }
        return context.getString(R.string.prireren_api_error_message);
    }
    private ByteOrder createByteOrder() {
        return null;
    }


    private InvalidObjectException createInvalidObject() {
        return null;
    }

    public ClassCastException createCastError() {
        return null;
    }
}
