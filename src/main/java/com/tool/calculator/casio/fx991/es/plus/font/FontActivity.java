/*
 * Shows the fonts in a RecyclerView, saves the picked font name through a NumberFormatter and then
 * closes the screen, sometimes after a fullscreen ad. onCreate sets up the theme, layout and
 * toolbar, takes the NumberFormatter instance and then builds the list, whose adapter calls back
 * into onFontSelected or onPremiumRequired. Fullscreen ads are preloaded at creation only when the
 * device is not ad-free and AdsTimer allows it, and onFontSelected shows one only if it has
 * already loaded.
 */
package com.tool.calculator.casio.fx991.es.plus.font;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.ads.AdListenerWrapper;
import app.ads.AdsTimer;
import app.font.FontAdapter;
import app.settings.NumberFormatter;

import com.soltavik.common.utils.DeviceUtils;
import com.tool.calculator.casio.fx991.es.plus.BaseActivity;
import com.tool.calculator.casio.fx991.es.plus.R;

/**
 * activity select font
 */
public class FontActivity extends BaseActivity implements FontAdapter.FontSelectListener {
    private NumberFormatter fontManager;

    @Override
    protected void onStop() {
        super.onStop();

    }

    private void applyScreenOrientation() {
        RecyclerView rvFonts = (RecyclerView) findViewById(R.id.recycler_view);
        rvFonts.setHasFixedSize(true);
        rvFonts.setLayoutManager(new LinearLayoutManager(this));
        FontAdapter adapter = new FontAdapter(this);
        adapter.setListener(this);
        adapter.setPremium(false);
        rvFonts.setAdapter(adapter);
    }

    @Override
    public void onPremiumRequired() {
        showUpgradeDialog();
    }

    @Override
    public void onFontSelected(String fontName) {
        // The result code is set first so it is in place whether the activity ends right away or
        // only after the ad closes.
        setResult(31201);
        fontManager.setFont(fontName);
        if (adsManager.isFullscreenAdLoaded()) {
            AdListenerWrapper listener = new AdListenerWrapper() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            };
            // When the ad is shown, finishing waits for onAdClosed; if showFullscreenAds returns
            // false, control falls through to the direct finish below.
            if (adsManager.showFullscreenAds(listener, false)) return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme();
        setContentView(R.layout.yijolqfwuyggphi_gmiwxqdgfnfydflgzzfvxnjjadjbloxcmuabl);
        setupToolbar();
        setTitle(R.string.select_font);
        // Assigned before the list is built so that fontManager is set by the time the adapter can
        // call onFontSelected.
        fontManager = NumberFormatter.getInstance(this);
        applyScreenOrientation();
        if (!DeviceUtils.isAdFree(this)) {
            AdsTimer.init();
            if (AdsTimer.canShowAds(this)) {
                adsManager.preloadFullscreenAds();
            }
        }
    }
}
