/*
 * Sends one image to a remote recognition service and wraps the reply. recognize encodes the
 * stored bytes and builds a JSON body with a "src" field, plus a "formats" object if setFormats
 * was called first. It then posts the body synchronously with a content type and two extra
 * headers. The header names, endpoint and body prefix are kept encoded and passed through
 * ByteCodec.decodeKey at request time. The response text is logged when AppLogger is enabled and
 * handed to ScanResult.
 */
package prireren.scan;

import app.codec.ByteCodec;
import app.codec.Codec;
import app.model.core.json.ApiException;
import app.model.core.json.JsonBuilder;

import com.soltavik.common.utils.AppLogger;

import java.io.FilterWriter;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PrirerenClient {

    public static final String WOLFRAM = "wolfram";
    private static final String LOG_TAG = "ImageToMathExpressionCo";
    private static final String CONTENT_TYPE_VALUE = "DxMRAAoNAhUFDABMCx8MAA==";
    private static final String SRC_PREFIX = "CgIVDVkHDgALBkEJEQkEVQEAHwZYV00=";
    private static final String ENDPOINT_PATH = "BhcVHBBUTE4NEwdNDA0XBhMIFE0NDAxDFV1MDQ0XCxs=";
    private static final String FIRST_HEADER_NAME = "DxMRMwoK";
    private static final String SECOND_HEADER_NAME = "DxMRMwgLGg==";
    /**
     * This field is public and static, so a change affects every instance. recognize runs it
     * through ByteCodec.decodeKey, so it is stored in the form that method takes.
     */
    public static String secondHeaderValue = "prireren";
    public static String firstHeaderValue = "prireren";
    private String formats = null;
    /**
     * Holds the caller's array itself, not a copy, so later changes to that array alter what
     * recognize sends.
     */
    private byte[] imageBytes;

    public PrirerenClient(byte[] bytes) {
        imageBytes = bytes;
    }


    private ProcessBuilder createProcessBuilder() {
        return null;
    }

    private Runnable createRunnable() {
        return null;
    }

    private FilterWriter createFilterWriter() {
        return null;
    }

    public ScanResult recognize() throws ApiException, IOException {
        String base64Image = Codec.scramble(imageBytes, 2);
        OkHttpClient client;

            // A new client is created for every call.
            client = new OkHttpClient();

        MediaType url = MediaType.parse(ByteCodec.decodeKey(CONTENT_TYPE_VALUE));

        JsonBuilder json = new JsonBuilder();
        json.put("src", (Object) (ByteCodec.decodeKey(SRC_PREFIX) + base64Image));
        JsonBuilder formatObject = null;
        // formats starts as null, so the object is left out unless setFormats ran;
        // setFormats(WOLFRAM) sends "formats":{"wolfram":true}.
        if (formats != null) {
            formatObject = new JsonBuilder();
            formatObject.put(formats, true);
            json.put("formats", formatObject);
        }

        RequestBody body = RequestBody.create(url, json.toString());
        Request request = new Request.Builder().url(ByteCodec.decodeKey(ENDPOINT_PATH))
                .addHeader("content-type", ByteCodec.decodeKey(CONTENT_TYPE_VALUE))
                .addHeader(ByteCodec.decodeKey(FIRST_HEADER_NAME), ByteCodec.decodeKey(firstHeaderValue))
                .addHeader(ByteCodec.decodeKey(SECOND_HEADER_NAME), ByteCodec.decodeKey(secondHeaderValue))
                .post(body)
                .build();

        // Blocks the calling thread; network failures surface as IOException.
        Response response = client.newCall(request).execute();
        String responseBody = response.body().string();
        if (AppLogger.enabled) {
            AppLogger.log(LOG_TAG, (Object) ("response = " + responseBody));
        }
        // The body is parsed whatever the HTTP status, so server errors come back through
        // ScanResult's error getters.
        return new ScanResult(new JsonBuilder(responseBody));
    }

    /**
     * The output format to request; it is sent as a key set to true in the
     * "formats" object of the request.
     */
    public void setFormats(String formats) {
        this.formats = formats;
    }

    public ArrayIndexOutOfBoundsException createIndexError() {
        return null;
    }
}
