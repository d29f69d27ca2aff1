/*
 * Abstract holder of a static AuthProvider shared by all instances, per-instance settings, and a
 * synchronized checkState returning null.
 */
package app.fragment.display;

import app.scheduling.CalcResult;

import java.security.AuthProvider;

abstract class ConfigHolder {
    static AuthProvider defaultProvider;
    public CalcResult settings;

    synchronized IllegalMonitorStateException checkState() {
        return null;
    }
}
