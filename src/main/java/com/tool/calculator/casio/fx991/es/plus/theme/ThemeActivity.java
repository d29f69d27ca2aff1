/*
 * Lets the user swipe through themes in a pager and apply the one in view with the floating
 * button. onCreate builds the theme list, inflates the layout and finds the button. Then
 * initViewPager wires the pager, whose adapter is set 100 ms later. A tap goes through
 * onItemSelected. Pro themes for non-premium users open the upgrade dialog. Any other theme is
 * saved and ends the activity with result 31201, after a fullscreen ad when one is loaded and
 * shows.
 */
package com.tool.calculator.casio.fx991.es.plus.theme;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.ads.AdListenerWrapper;
import app.ads.AdsTimer;
import app.core2.ThemeHelper;
import app.core2.ThemeOption;
import app.core2.ThemePagerAdapter;

import com.soltavik.common.utils.DeviceUtils;
import com.soltavik.common.utils.ToastUtils;
import com.tool.calculator.casio.fx991.es.plus.BaseActivity;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.List;

public class ThemeActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, ThemePagerAdapter.ThemeSelectionListener {
    private List<ThemeOption> themes;
    private ViewPager viewPager;
    private FloatingActionButton fabSelect;

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Equal side padding with clipping off, plus a negative margin of the same size, lets the
        // neighbouring pages show at the edges; 32 dp is 64 px on a 2x screen.
        int padding_in_px = ToastUtils.dpToPx(ThemeActivity.this, 32);
        viewPager.setClipToPadding(false);
        viewPager.setPadding(padding_in_px, 0, padding_in_px, 0);
        viewPager.setPageTransformer(true, new ExpandingViewPagerTransformer());
        viewPager.setPageMargin(-padding_in_px);
        viewPager.addOnPageChangeListener(this);
        viewPager.setOffscreenPageLimit(1);
        // Tabs and adapter are set after a 100 ms delay, and the pager has no pages until then;
        // the adapter receives this activity as its ThemeSelectionListener.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                final TabLayout tabLayout = findViewById(R.id.tab_layout);
                tabLayout.setupWithViewPager(viewPager);
                viewPager.setAdapter(new ThemePagerAdapter(ThemeActivity.this, getSupportFragmentManager()));
            }
        }, 100);
        // fabSelect must already be assigned, which onCreate does just before calling this method.
        fabSelect.setOnClickListener(this);
    }

    private void onItemSelected(final int position) {
        if (ThemeHelper.isProIndex(position) && !DeviceUtils.isPremiumUser(this)) {
            onReset();
        } else {
            final ThemeOption selected = this.themes.get(position);
            onSelected(selected);
        }
    }

    @Override
    public void onReset() {
        showUpgradeDialog();
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        // The argument is a scroll state despite its name; 1 is ViewPager.SCROLL_STATE_DRAGGING,
        // so the button hides while dragging and shows again when settling or idle.
        if (position == 1) {
            fabSelect.hide();
        } else {
            fabSelect.show();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onSelected(ThemeOption theme) {
        ThemeHelper.saveTheme(this, theme.getLabel());
        setResult(31201);
        // The theme is already saved and the result set. If a loaded ad actually shows, finishing
        // waits for it to close; otherwise the activity finishes at once.
        if (adsManager.isFullscreenAdLoaded()) {
            AdListenerWrapper keyAction = new AdListenerWrapper() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    ThemeActivity.this.finish();
                }
            };
            if (adsManager.showFullscreenAds(keyAction, false)) {
                return;
            }
        }
        finish();
    }

    @Override
    public void onPageSelected(int position) {
        fabSelect.isShown();
        // The premium icon appears only on a pro page for a free user; every other page shows the
        // check mark.
        if (ThemeHelper.isProIndex(position)) {
            if (DeviceUtils.isFreeUser(this)) {
                fabSelect.setImageDrawable(getResources().getDrawable(R.drawable.ic_premium_yellow2));
            } else {
                fabSelect.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_white_24dp));
            }
        } else {
            fabSelect.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_white_24dp));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_select:
                onItemSelected(viewPager.getCurrentItem());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.ThemeTurquoiseWithWhite);
        if (!DeviceUtils.isPremiumUser(this)) {
            AdsTimer.init();
            if (AdsTimer.canShowAds(this)) {
                adsManager.preloadFullscreenAds();
            }
        }
        themes = new RemoveElementDecompilerChecker<>(
                getPackageName(), ThemeHelper.getThemes(this)).trimRandomly();
        setContentView(R.layout.activity_theme);

        setupToolbar();

        fabSelect = (FloatingActionButton) findViewById(R.id.fab_select);
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    static class ExpandingViewPagerTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Position is the offset from the centre, clamped to -1..1. The scale is 0.8 + 0.2 ×
            // (1 - |position|), so a centred page is about 1.0, a half-offset page 0.9 and a
            // neighbour 0.8.
            if (position < -1) {
                position = -1;
            } else if (position > 1) {
                position = 1;
            }

            float tempScale = position < 0 ? 1 + position : 1 - position;

            float slope = 0.19999999f;
            float scaleValue = 0.8f + tempScale * slope;
            page.setScaleX(scaleValue);
            page.setScaleY(scaleValue);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                page.getParent().requestLayout();
            }
        }
    }
}
