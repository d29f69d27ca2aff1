/*
 * Describes a content location by its Uri and lets callers open it for reading or writing, as
 * either byte streams or character streams. Opening for reading may throw IOException.
 */
package com.soltavik.ide.io.source;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public interface Source {

    Uri getUri();

    InputStream openInputStream() throws IOException;

    OutputStream openOutputStream();

    Writer openWriter();

    Reader openReader() throws IOException;
}
