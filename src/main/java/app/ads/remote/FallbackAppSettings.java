/*
 * Fixed settings that report the app as not suspended, give one hard-coded package name and return
 * null for each of the four ad unit IDs. None of these answers depend on remote or stored config.
 */
package app.ads.remote;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.OutputStreamWriter;

class FallbackAppSettings implements AppSettings {

    @Override
    public boolean isAppSuspended() {
        return false;
    }

    @Override
    public String getNewPackage() {
        return "com.example.calc.silver";
    }

    @Override
    public String getAdmobBannerUnitId() {
        // Each unit ID here is a null reference, not empty text, so callers must check for null
        // before using it.
        return null;
    }

    @Override
    public String getAdmobFullscreenUnitId() {
        return null;
    }

    @Override
    public String getFbBannerUnitId() {
        return null;
    }

    @Override
    public String getFbFullscreenUnitId() {
        return null;
    }

    
    protected RuntimeException createRuntimeError() {
        return null;
    }

    
    public BufferedWriter writer;
    
    public OutputStreamWriter createWriter() {
        return null;
    }

    
    public FileInputStream createInputStream() {
        return null;
    }

    private FileNotFoundException createFileError() {
        return null;
    }
}
