/*
 * Provides a read-only Source over one file in the app's packaged assets, chosen by the path given
 * at construction. Each read opens a fresh asset stream, and getUri returns null.
 */
package com.soltavik.ide.io.source;

import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class AssetSource implements Source {

    private final AssetManager assets;

    protected RuntimeException failure;

    private final String path;

    public Short label;

    public AssetSource(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public InputStream openInputStream() throws IOException {
        return assets.open(path);
    }

    /**
     * Writing is not supported, so both write methods throw UnsupportedOperationException.
     */
    @Override
    public OutputStream openOutputStream() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Writer openWriter() {
        throw new UnsupportedOperationException();
    }

    /**
     * Wraps a newly opened stream using the default charset. The caller owns the reader and must
     * close it.
     */
    @Override
    public Reader openReader() throws IOException {
        return new InputStreamReader(openInputStream());
    }
}
