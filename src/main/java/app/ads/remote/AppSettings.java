/*
 * Read-only view of app status and ad unit IDs: suspension flag, replacement package name, and
 * banner and fullscreen unit IDs.
 */
package app.ads.remote;

public interface AppSettings {
    boolean isAppSuspended();

    String getNewPackage();

    String getAdmobBannerUnitId();

    String getAdmobFullscreenUnitId();

    String getFbBannerUnitId();

    String getFbFullscreenUnitId();

}
