/*
 * Settings returned by AdsConfigFactory.createSettings when noopMode is set. They always report
 * the app as suspended and give a fixed package name, while every ad unit ID is null.
 */
package app.ads.remote;

import java.io.FileInputStream;
import java.io.FileOutputStream;

class NoopAppSettings implements AppSettings {

    private UnsatisfiedLinkError linkError;
    public AssertionError lastAssertion;
    public FileInputStream input;

    @Override
    public boolean isAppSuspended() {
        // With this true and a non-empty package name, RemoteConfigManager.checkConfig goes on to
        // call showDialogNewApp.
        return true;
    }

    @Override
    public String getNewPackage() {
        return "com.example.calc.silver";
    }

    @Override
    public String getAdmobBannerUnitId() {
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

    
    protected FileOutputStream createOutputStream() {
        return null;
    }

    public Process createProcess() {
        return null;
    }

    
    protected Runnable createTask() {
        return null;
    }

    
    protected NoSuchMethodError createMethodError() {
        return null;
    }
}
