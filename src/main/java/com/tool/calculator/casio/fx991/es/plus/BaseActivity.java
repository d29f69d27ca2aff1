/*
 * Supplies shared behavior for the app's screens. onCreate loads the NumberFormatter settings
 * instance and then applies orientation, theme and window flags from it, so every method that
 * reads settings depends on onCreate having run first. Between onStart and onStop the activity
 * listens for default shared preference changes and either reapplies window flags or restarts
 * itself. The options menu gains share, bug report and translate items, plus a pinned shortcut
 * item when a subclass allows it and the launcher supports it; onOptionsItemSelected handles each
 * of these. Subclasses can call applyBackground to pick a window background from theme attributes.
 */
package com.tool.calculator.casio.fx991.es.plus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.context.ContextHelper;

import app.core2.ThemeHelper;

import app.settings.NumberFormatter;

import app.utils.UiHelper;

import com.soltavik.common.activities.CommonActivity;
import com.soltavik.common.utils.DrawableUtils;
import com.soltavik.common.utils.ShareUtils;
import com.soltavik.common.utils.ToastUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

/*
    Base class for activities
 */

public abstract class BaseActivity extends CommonActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Assigned in onCreate and null before it, so no method that reads it may run earlier.
     */
    public NumberFormatter settings;

    /**
     * set orientation
     */
    private void applyScreenOrientation() {
        // Only the landscape and portrait values change the requested orientation; the auto value
        // or any unrecognized string leaves it untouched.
        String orientation_default = getString(R.string.value_screen_orientation_auto);
        String orientation = settings.getString(getString(R.string.pref_key_screen_orientation), orientation_default);
        if (orientation.contentEquals(getString(R.string.value_screen_orientation_land))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (orientation.contentEquals(getString(R.string.value_screen_orientation_port))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    private void createShortcut() {
        Intent shortcutIntent = getShortcutIntent();
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
            // The screen title serves as both the shortcut id and its label, so two requests from
            // the same screen share one id.
            ShortcutInfoCompat pinShortcutInfo = new ShortcutInfoCompat.Builder(this, getTitle().toString())
                    .setIntent(shortcutIntent)
                    .setShortLabel(getTitle().toString())
                    .setIcon(IconCompat.createWithResource(this, getShortcutIconRes()))
                    .build();
            try {
                // Failures from the pin request are shown to the user as a long toast with the
                // exception message instead of propagating.
                ShortcutManagerCompat.requestPinShortcut(this, pinShortcutInfo, null);
            } catch (Exception e) {
                ToastUtils.showToast(this, e.getMessage(), Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Returns false by default, so the shortcut menu item appears only in subclasses that override
     * this.
     */
    protected boolean canCreateShortcut() {
        return false;
    }

    /**
     * The intent returned here is passed directly to the shortcut builder as the shortcut's launch
     * intent.
     */
    protected Intent getShortcutIntent() {
        // override me
        return null;
    }

    protected int getShortcutIconRes() {
        return R.mipmap.ic_launcher;
    }

    /**
     * apply the saved theme; screens call it before setContentView
     */
    protected void applyTheme() {
        ThemeHelper.applyTheme(this);
    }

    /**
     * apply default background for a window, which is not uses main background
     */
    protected void applyDefaultBackground() {
        applyBackground(false);
    }

    /**
     * apply bars
     */
    protected void applyWindowFlags() {

        // status bar
        Window window = getWindow();
        // The else branch clears the flag explicitly because this method runs again whenever the
        // status bar preference changes, and the bar must reappear when that preference is
        // switched back on.
        if (!settings.isShowStatusBar()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        //keep screen on
        if (settings.isKeepScreenOn()) {
            // The flag is only ever added here, and nothing in this method clears it.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // navigation bar
        if (!settings.isShowNavigationBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Immersive sticky mode with a hidden navigation bar applies only on KitKat and newer.
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(
                    new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // Whenever the reported visibility lacks SYSTEM_UI_FLAG_FULLSCREEN,
                            // the navigation-hiding flags are set again.
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                            }
                        }
                    });
        }
    }

    /**
     * recreate activity
     */
    public void recreateActivity() {
        // Copies the current extras so the restarted screen gets the same input. Calling
        // overridePendingTransition(0, 0) after finish suppresses the transition animation.
        Intent intent = new Intent(this, getClass());
        if (getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());

        this.finish();
        this.overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the wrapped context is already in place when
        // the theme and settings are read.
        super.attachBaseContext(ContextHelper.wrap(newBase));
    }

    protected void applyBackground(boolean hasKeyboard) {
        // Below API 21 the method returns early and the theme's own background stays in place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return; //requires api 21
        }

        // Attributes are listed by priority. With a keyboard, keyboardBackground is tried first,
        // then mainBackground, then windowBackground. The loop stops at the first drawable that
        // DrawableUtils.setWindowBackground accepts.
        int[] attrs;
        if (hasKeyboard) {
            attrs = new int[]{R.attr.keyboardBackground, //priority
                    R.attr.mainBackground,
                    android.R.attr.windowBackground};
        } else {
            attrs = new int[]{
                    android.R.attr.windowBackground};
        }
        TypedArray ta = obtainStyledAttributes(attrs);

        for (int i = 0; i < attrs.length; i++) {
            Drawable drawableFromTheme = null;
            try {
                drawableFromTheme = ta.getDrawable(i);
            } catch (Exception e) {
                //has problem with animated-selector, so load it by resource id
                try {
                    // The fallback uses -1 to mean the attribute has no resource id; in that case
                    // the drawable stays null and is still passed on to setWindowBackground.
                    int id = ta.getResourceId(i, -1);
                    if (id != -1) {
                        drawableFromTheme = ContextCompat.getDrawable(this, id);
                    }
                } catch (Exception ignored) {
                    // If the id lookup itself throws, setWindowBackground is skipped for this
                    // attribute and the loop moves to the next one.
                    continue;
                }
            }
            try {
                // A true result ends the search. A false result or a swallowed exception lets the
                // next attribute be tried.
                if (DrawableUtils.setWindowBackground(this, drawableFromTheme)) {
                    break;
                }
            } catch (Exception ignored) {
            }
        }
        ta.recycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the apply calls below, because each of them reads settings.
        settings = NumberFormatter.getInstance(this);

        //apply for every kind of activity
        applyScreenOrientation();
        // This calls ThemeHelper directly rather than applyTheme(), so a subclass override of
        // applyTheme does not take effect here.
        ThemeHelper.applyTheme(this);
        applyWindowFlags();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        // The shortcut item is added only when pinning is supported and the subclass permits it;
        // createShortcut repeats the support check.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
            if (canCreateShortcut()) {
                menu.add(0, R.id.action_create_shortcut, 0,
                        R.string.create_shortcut);
            }
        }
        // The findItem checks stop items that a subclass already added from being added a second
        // time.
        if (menu.findItem(R.id.action_share_app) == null) {
            menu.add(0, R.id.action_share_app, 0, R.string.share_this_app);
        }
        if (menu.findItem(R.id.action_report_bug) == null) {
            menu.add(0, R.id.action_report_bug, 0, R.string.report_a_bug);
        }
        if (menu.findItem(R.id.action_translate) == null) {
            menu.add(0, R.id.action_translate, 0, R.string.translate);
        }

        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled id returns true; any other id goes to the superclass. The go-premium id is
        // handled here but is not added to the menu by this class.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_go_premium:
                goPremium();
                return true;
            case R.id.action_share_app:
                //share link to download
                FirebaseAnalytics.getInstance(this).logEvent("action_share", new Bundle());
                ShareUtils.shareApp(this, getPackageName());
                return true;
            case R.id.action_report_bug:
                UiHelper.sendFeedbackEmail(this);
                return true;
            case R.id.action_translate:
                UiHelper.openWebsite(this);
                return true;
            case R.id.action_create_shortcut:
                FirebaseAnalytics.getInstance(this).logEvent("action_create_shortcut", new Bundle());
                createShortcut();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the status bar and language keys trigger a reaction; all other keys are ignored. A
        // language change recreates the screen so that attachBaseContext and onCreate run again.
        if (key.equals(getString(R.string.key_show_status_bar))) {
            applyWindowFlags();
        } else if (key.equals(getString(R.string.key_pref_language))) {
            recreateActivity();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with the unregister call in onStop, so changes made while the
        // screen is stopped are not delivered to it.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hiding is reapplied on every focus change, both gained and lost, while the navigation
        // bar preference is off.
        if (!settings.isShowNavigationBar()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }
}
