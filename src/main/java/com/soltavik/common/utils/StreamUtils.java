/*
 * Reads a whole input stream into a UTF-8 string; the three other readers only pass through to
 * readString.
 */
package com.soltavik.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StreamUtils {

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String readString(InputStream in) throws IOException {
        // The finally closes the stream even when a read throws, so the caller hands ownership of
        // it over.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read gives -1 only at the end, so a stream of zero bytes yields an empty string.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    public static String readAll(InputStream in) throws IOException {
        return readString(in);
    }

    public static String readStream(InputStream in) throws IOException {
        return readString(in);
    }

    public static String streamToString(InputStream in) throws IOException {
        return readString(in);
    }
}
