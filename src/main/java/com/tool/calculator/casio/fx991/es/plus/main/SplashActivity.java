/*
 * Shows a splash screen and may show a fullscreen ad before opening the main calculator. First
 * launch, devices flagged to skip ads, debug builds and a remote config that turns splash ads off
 * all go straight through. Otherwise a six-second timer races the ad. Whichever comes first opens
 * the main screen: the timer ending, the ad closing, failing or timing out, or the ad not showing
 * at all. openMainOnce keeps that from happening twice.
 */
package com.tool.calculator.casio.fx991.es.plus.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;

import app.ads.AdsActivity;
import app.ads.AdsCallback;
import app.ads.remote.AdsConfig;
import app.ads.remote.AdsConfigFactory;

import com.soltavik.common.utils.DeviceUtils;
import com.soltavik.common.utils.AppLogger;
import com.tool.calculator.casio.fx991.es.plus.R;

public class SplashActivity extends AdsActivity {
    /**
     * launched stops a second start of the main screen. timedOut makes ad callbacks that arrive
     * after the timer has finished do nothing.
     */
    private boolean launched = false, timedOut = false;
    /**
     * Kept so onDestroy can cancel it. It stays null when onCreate returned early.
     */
    private CountDownTimer splashTimer;

    private void disableTransition() {
        // Zero enter and exit animations make the switch instant.
        overridePendingTransition(0, 0);
    }

    @SuppressWarnings("deprecation")
    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        int uiOption;
        // From API 16 the status bar is hidden too; older versions only hide navigation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            uiOption = View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        } else {
            uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        decorView.setSystemUiVisibility(uiOption);
    }

    /**
     * Reads the flag and clears it in the same call. A missing key counts as true, so only the
     * first call after the preference is created returns true.
     */
    private boolean consumeFirstLaunch() {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);
        boolean isFirstLaunch = sharedPreferences.getBoolean("isFirstLauncher", true);
        sharedPreferences.edit().putBoolean("isFirstLauncher", false).apply();
        return isFirstLaunch;
    }

    /**
     * Finishes the splash so Back does not return to it. Later calls do nothing.
     */
    private void openMainOnce() {
        if (!launched) {
            startActivity(new Intent(this, ScienceCalculatorActivity.class));
            finish();
            launched = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xidcalixufxymtnioyoxvxrwizjjbvxcnpmlyrrshhgpxjkjicmby);
        disableTransition();
        hideSystemUi();
        boolean firstInstall = consumeFirstLaunch();
        if (firstInstall
                || DeviceUtils.shouldSkipAds(this)
                || AppLogger.DEBUG) {
            openMainOnce();
            return;
        }

        AdsConfig config = AdsConfigFactory.getInstance();
        // A null config does not block the ad. Only an explicit disabled flag skips it.
        if (config != null
                && !config.isEnabled("casio_show_ads_on_splash_screen")) {
            openMainOnce();
            return;
        }

        // Timebox
        final CountDownTimer timer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (AppLogger.VERBOSE)
                    AppLogger.log("ytivitcAneercShsalpS_zcWyTjNfAvvEBCAAKUirZtsorPxPyR", (Object) ("millisUntilFinished = " + millisUntilFinished));
            }

            @Override
            public void onFinish() {
                openMainOnce();
                // From here on, any ad callback returns without acting, since the main screen is
                // already open.
                timedOut = true;
            }
        };
        splashTimer = timer;
        timer.start();
        boolean successfullyDisplayedAd = adsManager.showFullscreenAds(new AdsCallback() {
            @Override
            public void onAdClosed() {
                if (timedOut)
                    return;
                timer.cancel();
                openMainOnce();

                // A fresh fullscreen ad is preloaded only after one was actually shown and closed.
                adsManager.preloadFullscreenAds();
            }

            @Override
            public void onAdFailed() {
                if (timedOut)
                    return;
                timer.cancel();
                openMainOnce();
            }

            @Override
            public void onAdTimeout() {
                if (timedOut)
                    return;
                timer.cancel();
                openMainOnce();
            }
        }, true);
        // False means no ad appeared, so the main screen opens at once instead of after the full
        // six seconds.
        if (!successfullyDisplayedAd) {
            timer.cancel();
            openMainOnce();
        }
    }

    @Override
    protected void onDestroy() {
        if (splashTimer != null)
            splashTimer.cancel();
        super.onDestroy();
    }
}
