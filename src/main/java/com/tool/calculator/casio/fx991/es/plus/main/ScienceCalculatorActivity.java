/*
 * Runs the main calculator screen. It places a keyboard fragment in one container and a
 * mode-specific display fragment in another, and keeps one presenter that takes hardware keys,
 * back presses and the results returned by child screens. onCreate works in a fixed order: it
 * builds the keyboard first, because each mode setup passes keyboardFragment to its presenter;
 * then it selects the mode and sets up the drawer, buttons, upgrade state, startup checks and ads.
 * Switching mode replaces the display fragment and the presenter, while switching keyboard layout
 * stores the choice and restarts the activity. Remote config gates ads, drawer extras and the sale
 * animation, and each of these paths handles a missing config.
 */
package com.tool.calculator.casio.fx991.es.plus.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.AdListenerWrapper;
import app.ads.AdsTimer;
import app.presenter.DisplayPresenter;
import app.presenter.PresenterContract.DisplayView;
import app.keyboard.KeyClickListener;
import app.calc.CommandHandler;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;
import math.expr.token.Token;
import calc.ui.base.CalcEvaluator;
import calc.ui.base.display.BaseNDisplayFragment;
import app.presenter.PresenterContract;
import app.fragment.display.ComputeDisplayFragment;
import app.format.dialog.VariableFragment;
import app.display.fragment.ComplexDisplayPlugin;
import app.display.fragment.ComputeDisplayPlugin;
import app.display.fragment.StatDisplayPlugin;
import app.calc.keyboard.KeyboardFragment;
import app.calc.keyboard.KeyboardManager;
import app.calc.keyboard.KeyboardSettings.KeyboardMode;
import app.calc.keyboard.SimpleKeyboardFragment;
import app.scheduling.MatrixDisplayFragment;
import app.scheduling.MatrixPresenter;
import calc.mode.BuiltinMode;
import calc.mode.CalcMode;
import calc.mode.ConverterType;
import calc.mode.SolveMode;
import app.solver.presenter.SolveMatrixFragment;
import app.solver.presenter.SolverPresenter;
import app.calc.table.TableDisplayFragment;
import app.calc.table.TablePresenter;
import app.vector.ui.VectorDisplayFragment;
import app.converter.history.UnitConverterHistoryEntry;
import app.dialog.ExitAdDialog;
import app.database.DatabasePresenter;
import app.clipboard.ExpressionClipboardManager;
import app.history2.HistoryAdapter;
import app.history2.HistoryEntry;
import app.model.ExpressionList;
import app.ads.remote.AdsConfig;
import app.ads.remote.AdsConfigFactory;
import app.settings.FeatureFlags;
import app.settings.NumberFormatter;
import app.task.StartupCheckTask;
import app.utils.UiHelper;

import com.soltavik.common.utils.DeviceUtils;
import com.soltavik.common.utils.AppLogger;
import com.soltavik.common.utils.IntentUtils;
import com.soltavik.common.utils.ToastUtils;
import com.soltavik.function.Callback;
import com.soltavik.c.widget.MathWidgetApiWrapper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rating.dialog.AppRate;
import com.tool.calculator.casio.fx991.es.plus.BaseActivity;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.conversion.ConversionCategoriesActivity;
import com.tool.calculator.casio.fx991.es.plus.conversion.UnitConverterActivity;
import com.tool.calculator.casio.fx991.es.plus.document.DocumentActivity;
import com.tool.calculator.casio.fx991.es.plus.font.FontActivity;
import com.tool.calculator.casio.fx991.es.plus.formulas.ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX;
import com.tool.calculator.casio.fx991.es.plus.handwrite.HandwriteActivity;
import com.tool.calculator.casio.fx991.es.plus.history.HistoryActivity;
import com.tool.calculator.casio.fx991.es.plus.latex.LatexRenderActivity;
import com.tool.calculator.casio.fx991.es.plus.photo.PhotoMathActivity;
import com.tool.calculator.casio.fx991.es.plus.programming.ProgrammingActivity;
import com.tool.calculator.casio.fx991.es.plus.theme.ThemeActivity;

/**
 * Listens for drawer items, view clicks, history edits and mode selection; the view click callback
 * has an empty body, so toolbar buttons go through menuClickHandler instead.
 */
public class ScienceCalculatorActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, HistoryAdapter.EntryListener, OnSelectionChangedListener {
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    /**
     * Handles the toolbar buttons and has the final say on drawer items other than the two
     * keyboard entries, because its result is what onNavigationItemSelected returns.
     */
    private MainMenuClickHandler menuClickHandler;
    //page logic
    private DisplayPresenter presenter;
    /**
     * Null until the first selection. onSelectionChanged compares against it to skip re-selecting
     * the same mode, and it is saved under KEY_MODE when not null.
     */
    private CalcMode currentMode = null;
    /**
     * Starts at -1 and is carried through the saved instance state under KEY_TYPE.
     */
    private int displayType = -1;
    /**
     * Driven by the lifecycle callbacks: onStart, onResume (restoreVariables2), onStop
     * (onSaveRequested) and onDestroy (onDetach).
     */
    private DatabasePresenter lifecycleHelper;
    //others
    private NumberFormatter settings;
    /**
     * Holds the keyboard mode that decides which keyboard fragment is built, which drawer item is
     * checked and whether mode selection is forced to compute.
     */
    private KeyboardManager keyboardManager;
    /**
     * Built once by ensureKeyboard and handed to every presenter the mode setups create.
     */
    private KeyboardFragment keyboardFragment;
    /**
     * Built during field initialisation with this activity. The keyboard-menu factory methods
     * below delegate to it.
     */
    private final CommandHandler commandHandler = new CommandHandler(this);
    private FirebaseAnalytics analytics;
    /**
     * Created on the thread that constructs the activity, so posted runnables such as the delayed
     * history restore run on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * A large banner preloaded at startup when start fullscreen ads are off. The exit dialog takes
     * it, and a new one is requested right after.
     */
    private View adView;

    private void setupAds() {
        // The ads config setup is wrapped so that a failure there is only printed and does not
        // stop onCreate.
        try {
            AdsConfig adsConfig = AdsConfigFactory.getInstance();
            if (adsConfig != null) {
                adsConfig.setup(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides the startup ad. Premium users get none. If the top-display banner flag is on and
     * showBanner succeeds, nothing else happens. On first launch only the banner preload can
     * happen, so no fullscreen ad appears.
     */
    private void showStartupAds() {
        if (DeviceUtils.isPremium(this))
            return;

        AdsConfig adsConfig = AdsConfigFactory.getInstance();
        if (adsConfig != null && adsConfig.isEnabled("casio_show_banner_top_display")) {
            if (showBanner(true)) {
                return;
            }
        }

        boolean isFirstLaunch = isFirstLaunch();
        if (isFirstLaunch) {
            showStartBanner();
            return;
        }

        // showStartBanner returns true only when it preloaded a banner, which happens when start
        // ads are disabled. Trace: config present with start ads on gives false, the condition
        // holds, adOnStart is true and a fullscreen ad shows. With start ads off, a banner is
        // preloaded and the method returns at the adOnStart check. With no config, the result is
        // false and a fullscreen ad shows.
        boolean showAdOnStart = showStartBanner();
        if (adsConfig != null || showAdOnStart == false) {
            boolean adOnStart = adsConfig == null || adsConfig.isEnabled("casio_show_ads_on_start");
            if (!adOnStart) {
                return;
            }


            adsManager.showFullscreenAds(new AdListenerWrapper() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Preloads the next fullscreen ad once this one closes, so later requests such
                    // as the one in switchKeyboard can find an ad loaded.
                    adsManager.preloadFullscreenAds();
                }
            }, false);
        }
    }

    /**
     * Requests a large banner into adView only when fullscreen ads on start are turned off in
     * config, and returns true in that case. With no config the flag counts as on, so it returns
     * false and creates nothing.
     */
    private boolean showStartBanner() {
        AdsConfig adsConfig = AdsConfigFactory.getInstance();
        boolean showAdOnStart = adsConfig == null || adsConfig.isEnabled("casio_show_ads_on_start");
        if (!showAdOnStart) {
            adView = adsManager.createLargeBannerView();
            adsManager.requestBannerAd(adView);
            return true;
        }
        return false;
    }

    private void runStartupChecks() {
        // Starts the startup check task with false and this activity; what it checks is decided
        // inside StartupCheckTask.
        StartupCheckTask startupCheckTask = new StartupCheckTask(
                false, this);
        startupCheckTask.execute();
    }

    /**
     * Reads keyboardManager, so it must run after that field is set in onCreate. It runs once per
     * activity instance, so the " [Pro]" suffixes are appended only once.
     */
    private void setupNavigation() {
        navigationView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.drawer_layout);

        final View leftMenu = findViewById(R.id.btn_drawer_toggle);
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });

        final View header = findViewById(R.id.container_display_shortcut);
        // As the drawer slides open, the shortcut header fades and the toggle turns. At
        // slideOffset 0.5 the header's alpha is 0.5 and the toggle is rotated 90 degrees; fully
        // open gives alpha 0 and 180 degrees.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                header.animate().alpha(1 - slideOffset).start();
                leftMenu.animate().rotation(slideOffset * 180).start();
            }
        });

        Menu menu = navigationView.getMenu();
        // Checks the drawer item that matches the stored keyboard mode, so the menu shows the
        // layout currently in use.
        if (keyboardManager.getMode() == KeyboardMode.FULL_KEYBOARD) {
            menu.findItem(R.id.action_full_keyboard).setChecked(true);
        } else {
            menu.findItem(R.id.action_pocket_keyboard).setChecked(true);
        }

        menu.findItem(R.id.action_upgrade).setChecked(true);
        if (FeatureFlags.isHandwriteEnabled(this)) {
            menu.findItem(R.id.action_handwrite).setVisible(true);
        } else {
            menu.findItem(R.id.action_handwrite).setVisible(false);
        }
        if (FeatureFlags.isChemistryEnabled(this)) {
            menu.findItem(R.id.action_chemistry_atomic).setVisible(true);
            menu.findItem(R.id.action_chemistry_equations).setVisible(true);
        } else {
            menu.findItem(R.id.action_chemistry_atomic).setVisible(false);
            menu.findItem(R.id.action_chemistry_equations).setVisible(false);
        }
        if (FeatureFlags.isProgrammingAvailable()) {
            MenuItem menuItem = menu.findItem(R.id.action_programming);
            menuItem.setTitle(menuItem.getTitle() + " [Pro]");
            menuItem.setVisible(true);
        } else {
            menu.findItem(R.id.action_programming).setVisible(false);
        }

        MenuItem graphItem = menu.findItem(R.id.action_graph);
        graphItem.setTitle(graphItem.getTitle() + " [Pro]");
    }

    /**
     * Called both from setupCameraButton and when remote config arrives, so it can run more than
     * once. Scanning for an existing "iOS version" or "Sponsored" title keeps those entries from
     * being added twice. When the iOS flag is on, only that item is added and sponsored apps are
     * skipped.
     */
    private void setupMenuExtras() {
        AdsConfig adsConfig = AdsConfigFactory.getInstance();
        if (adsConfig == null) {
            return;
        }

        if (adsConfig.isEnabled("casio_ios_available")) {
            final String url = adsConfig.getConfigString("casio_ios_url");
            // Matches the literal title "iOS version" that this method gives the item, so a second
            // call returns before adding another one.
            for (int i = 0; i < navigationView.getMenu().size(); i++) {
                if (navigationView.getMenu().getItem(i).getTitle().equals("iOS version")) {
                    return;
                }
            }
            MenuItem iosMenu = navigationView.getMenu().add("iOS version");
            iosMenu.setIcon(R.drawable.baseline_get_app_24);
            iosMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    IntentUtils.openUrl(ScienceCalculatorActivity.this, url, 0);
                    return true;
                }
            });
            return;
        }
        String menuExtras = adsConfig.getConfigString("casio_house_ads_app");
        if (menuExtras != null) {
            menuExtras.isEmpty();
        }
        // The sponsored list is ';'-separated entries of the form "package:title". For example,
        // "a.b:Foo;c.d:Bar" adds two items, titled Foo and Bar, for apps not yet installed.
        // Entries with fewer than two ':' parts are ignored.
        if (!DeviceUtils.isPremium(this) && menuExtras != null && !menuExtras.isEmpty()) {
            String[] items = menuExtras.split(";");
            // A value made only of separators, such as ";;", splits into an empty array, so no
            // empty submenu gets created.
            if (items.length == 0) {
                return;
            }
            for (int i = 0; i < navigationView.getMenu().size(); i++) {
                if ("Sponsored".equals(navigationView.getMenu().getItem(i).getTitle())) {
                    return;
                }
            }
            SubMenu subMenu = navigationView.getMenu().addSubMenu("Sponsored");
            for (final String item : items) {
                String[] splitItem = item.split(":");
                if (splitItem.length >= 2) {
                    final String pkg = splitItem[0];
                    // Apps already installed on the device are not offered.
                    if (!IntentUtils.isAppInstalled(ScienceCalculatorActivity.this, pkg)) {
                        final Callback<MenuItem> listener = new Callback<MenuItem>() {
                            @Override
                            public void accept(MenuItem item) {
                                // Builds an analytics event name from the title with every
                                // character outside letters, digits and underscore turned into
                                // '_'; for example, "My App!" becomes "install_My_App_".
                                String eventName = "install_" + item.getTitle().toString().replaceAll("[^A-Za-z0-9_]", "_");
                                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ScienceCalculatorActivity.this);
                                firebaseAnalytics.logEvent(eventName, new Bundle());
                                IntentUtils.openAppInStore(ScienceCalculatorActivity.this, pkg);
                            }
                        };
                        boolean duplicated = false;
                        // Skips an entry whose title already appears among the drawer menu's
                        // items, so a repeated title is not added again.
                        for (int i = 0; i < navigationView.getMenu().size(); i++) {
                            if (navigationView.getMenu().getItem(i).getTitle().equals(splitItem[1])) {
                                duplicated = true;
                                break;
                            }
                        }
                        if (!duplicated) {
                            MenuItem menuItem = subMenu.add(splitItem[1]);
                            menuItem.setIcon(R.drawable.baseline_get_app_24);
                            menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    listener.accept(item);
                                    return true;
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /** The remote config came: the drawer's extra items depend on it. */
    public void onRemoteConfigFetched() {
        setupMenuExtras();
    }

    /**
     * Defaults to true and stays true until onDestroy first stores false, so the whole first
     * activity lifetime counts as the first launch.
     */
    private boolean isFirstLaunch() {
        return settings.getBoolean("first_launcher", true);
    }

    /**
     * The sound icon shows the setting at the time this runs; all the toolbar buttons send their
     * clicks to menuClickHandler.
     */
    private void setupButtons() {
        navigationView.setNavigationItemSelectedListener(this);
        findViewById(R.id.btn_upgrade).setOnClickListener(menuClickHandler);
        ImageView btnSound = findViewById(R.id.btn_sound);
        btnSound.setOnClickListener(menuClickHandler);
        if (settings.isSoundOn()) {
            btnSound.setImageResource(R.drawable.ic_sound_on);
        } else {
            btnSound.setImageResource(R.drawable.ic_sound_off);
        }
        btnSound.postInvalidate();
        findViewById(R.id.btn_feedback).setOnClickListener(menuClickHandler);
        findViewById(R.id.btn_share).setOnClickListener(menuClickHandler);
        findViewById(R.id.btn_rate).setOnClickListener(menuClickHandler);
    }

    /**
     * Shows the upgrade views that exist in the layout. When config has a non-empty sale value,
     * the small icon also spins one full turn after a 4000 ms delay.
     */
    private void showUpgradeButton() {
        View container = findViewById(R.id.container_upgrade);
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        ImageView smallIcon = (ImageView) findViewById(R.id.btn_upgrade_small);
        if (smallIcon != null) {
            smallIcon.setVisibility(View.VISIBLE);
        }

        AdsConfig adsConfig = AdsConfigFactory.getInstance();
        if (adsConfig != null) {
            String saleEndAt = adsConfig.getConfigString("casio_sale_off");
            if (saleEndAt == null || saleEndAt.isEmpty()) {
                return;
            }
            if (smallIcon == null) {
                return;
            }
            try {
                // The animation is wrapped so that a failure to start it is only printed.
                smallIcon.animate().rotation(360).setStartDelay(4000).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Camera availability controls both the toolbar button and the drawer item. After that, the
     * drawer extras are set up, since remote config may already be there.
     */
    public void setupCameraButton() {
        View cameraButton = findViewById(R.id.btn_math_camera);
        if (FeatureFlags.isCameraAvailable(this)) {
            navigationView.getMenu().findItem(R.id.action_math_camera).setVisible(true);
            cameraButton.setVisibility(View.VISIBLE);
            cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    analytics.logEvent("open_photo_math", new Bundle());
                    Intent intent = new Intent(ScienceCalculatorActivity.this, PhotoMathActivity.class);
                    startActivityForResult(intent, 0);
                }
            });
            cameraButton.animate().scaleX(0.5f).scaleX(1f).start();
        } else {
            cameraButton.setVisibility(View.GONE);
            navigationView.getMenu().findItem(R.id.action_math_camera).setVisible(false);
        }
        setupMenuExtras();
    }

    /**
     * Any exception from starting the browser intent, for example when no activity can handle it,
     * is shown as a short toast instead of crashing.
     */
    private void openTranslate() {
        try {
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://translate.example/collaboration/project"));
            startActivity(launchBrowser);
        } catch (Exception e) {
            ToastUtils.show(this, e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    public void openHistory() {
        // Request code 1002 makes onActivityResult pass the chosen entry to onEdit.
        analytics.logEvent("showDialogHistory", new Bundle());
        Intent intent = new Intent(this, HistoryActivity.class);
        startActivityForResult(intent, 1002);
    }

    private void showVariableDialog() {
        analytics.logEvent("showDialogVariable", new Bundle());
        VariableFragment fragment = VariableFragment.newInstance();
        fragment.show(getSupportFragmentManager(), "VariableFragment");
    }

    private void openFonts() {
        analytics.logEvent("changeFont", new Bundle());
        Intent mathFontActivity = new Intent(this, FontActivity.class);
        // Request code 1004 (and 1003 for themes) matches no specific case in onActivityResult, so
        // it ends in the expression-extra branch there.
        startActivityForResult(mathFontActivity, 1004);
    }

    private void openThemes() {
        analytics.logEvent("changeTheme", new Bundle());
        Intent intent = new Intent(this, ThemeActivity.class);
        startActivityForResult(intent, 1003);
    }

    private void setupComputeMode() {
        // Reuses the fragment the manager still holds under this tag, for example after
        // recreation, and only creates one when it is missing. The other mode setups follow the
        // same pattern.
        ComputeDisplayFragment displayFragment = (ComputeDisplayFragment) findFragment("ComputeDisplayFragment");
        if (displayFragment == null) {
            displayFragment = ComputeDisplayFragment.newInstance();
        }
        presenter = new DisplayPresenter(this, displayFragment, keyboardFragment);
        showFragment(displayFragment, "ComputeDisplayFragment");
        // Among the setup methods, only this one writes currentMode itself; the others rely on
        // onSelectionChanged to record the mode.
        currentMode = BuiltinMode.COMPUTE;
    }

    private void setupVectorMode() {
        VectorDisplayFragment vectorFragment = (VectorDisplayFragment)
                findFragment("VectorDisplayFragment");
        if (vectorFragment == null) {
            vectorFragment = VectorDisplayFragment.newInstance2();
        }
        // The vector display is driven by the same presenter type as the matrix display.
        presenter = new MatrixPresenter(this, vectorFragment,
                keyboardFragment);
        showFragment(vectorFragment, "VectorDisplayFragment");
    }

    /**
     * Choosing the layout already in use only closes the drawer. Otherwise the new mode is stored,
     * and the activity restarts so the new keyboard fragment is built.
     */
    private void switchKeyboard(final KeyboardMode mode) {
        if (keyboardManager.getMode() == mode) {
            drawerLayout.closeDrawers();
            return;
        }
        keyboardManager.setMode(mode);
        AdsTimer.init();
        if (AdsTimer.canShowAds(this)) {
            if (adsManager.isFullscreenAdLoaded()) {
                AdListenerWrapper adCallback = new AdListenerWrapper() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        restart();
                    }
                };
                // When the ad shows, the restart waits for onAdClosed. If it fails to show, or no
                // ad is loaded, execution falls through to an immediate restart, so exactly one
                // restart happens on each path.
                boolean showSuccess = adsManager.showFullscreenAds(adCallback, false);
                if (showSuccess) {
                    return;
                }
            } else {
                // Nothing is loaded yet, so a load is started for a later switch while this one
                // restarts at once.
                adsManager.preloadFullscreenAds();
            }
        }

        restart();
    }

    private void setupSolveMode(SolveMode mode) {
        // The solve mode's name is the fragment tag, so each solve mode keeps its own fragment.
        SolveMatrixFragment fragment = (SolveMatrixFragment) findFragment(mode.getName());
        if (fragment == null) {
            fragment = SolveMatrixFragment.newInstance(mode);
        }
        presenter = new SolverPresenter(this, fragment,
                keyboardFragment);
        showFragment(fragment, mode.getName());
    }

    private void setupMatrixMode() {
        MatrixDisplayFragment matrixDisplayFragment =
                (MatrixDisplayFragment) findFragment("MatrixDisplayFragment");
        if (matrixDisplayFragment == null) {
            matrixDisplayFragment = MatrixDisplayFragment.bindButtons();
        }
        presenter = new MatrixPresenter(this, matrixDisplayFragment
                , keyboardFragment);
        showFragment(matrixDisplayFragment, "MatrixDisplayFragment");
    }

    private void setupBaseNMode() {
        BaseNDisplayFragment displayFragment = (BaseNDisplayFragment)
                findFragment("BaseNDisplayFragment");
        if (displayFragment == null) {
            displayFragment = BaseNDisplayFragment.bindButtons();
        }
        presenter = new CalcEvaluator(this, displayFragment, keyboardFragment);
        showFragment(displayFragment, "BaseNDisplayFragment");
    }

    private void setupTableMode() {
        TableDisplayFragment tableFragment = (TableDisplayFragment)
                findFragment("TableDisplayFragment");
        if (tableFragment == null) {
            tableFragment = TableDisplayFragment.newInstance();
        }
        presenter = new TablePresenter(this, tableFragment, keyboardFragment);
        showFragment(tableFragment, "TableDisplayFragment");
    }

    /**
     * Does nothing once keyboardFragment exists. For a keyboard mode other than the two handled
     * cases it returns and leaves the field as it was.
     */
    private void ensureKeyboard() {
        if (keyboardFragment != null) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        KeyboardFragment fragment = null;
        KeyboardMode keyboardMode = keyboardManager.getMode();
        switch (keyboardMode) {
            case FULL_KEYBOARD:
                fragment = (KeyboardFragment) fragmentManager
                        .findFragmentByTag("FullKeyboardFragment");
                if (fragment == null) {
                    fragment = KeyboardFragment.create(true);
                }
                break;
            case COMPACT_KEYBOARD:
                fragment = (SimpleKeyboardFragment) fragmentManager
                        .findFragmentByTag("SimpleKeyboardFragment");
                if (fragment == null) {
                    fragment = SimpleKeyboardFragment.newInstance(true);
                }
                break;
            default:
                return;
        }
        keyboardFragment = fragment;
    }

    /**
     * Returns true when a rate dialog takes over the back press. Premium users always get false,
     * so back continues. When confirmExit is true the dialog is always shown; otherwise AppRate
     * decides from its own conditions. Feedback and exit from the dialog finish the activity.
     */
    private boolean handleExit(boolean confirmExit) {
        if (DeviceUtils.isPremium(this)) {
            return false;
        }

        AppRate.setListener(new AppRate.AppRateListener() {
            @Override
            public void onFeedback() {
                ScienceCalculatorActivity.this.finish();
            }

            @Override
            public void onCancel() {
                UiHelper.onRateCancelled(ScienceCalculatorActivity.this);
            }

            @Override
            public void onExit() {
                ScienceCalculatorActivity.this.finish();
            }

        });

        if (confirmExit) {
            AppRate.showRateDialog(this);
            return true;
        } else {
            return AppRate.showRateDialogIfMeetsConditions(this);
        }
    }

    /**
     * Must run before any mode setup, because each presenter is built with keyboardFragment. The
     * fragment's own tag lets ensureKeyboard find it again through the manager.
     */
    public void setupKeyboard() {
        ensureKeyboard();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_keyboard, keyboardFragment,
                keyboardFragment.getFragmentTag());
        transaction.commit();
    }

    public DisplayView getKeyboard() {
        return keyboardFragment;
    }

    public Context getHostContext() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public NumberFormatter getSettings() {
        return settings;
    }

    /** The input the keys edit, made by the keyboard for the current presenter. */
    public KeyClickListener getKeyListener() {
        // Returns null until the keyboard fragment has been built.
        return keyboardFragment == null ? null : keyboardFragment.getInputListener();
    }

    public DisplayPresenter getPresenter() {
        return presenter;
    }

    // the menus of the keyboard (app.calc.menu) build their keys through these
    public CommandHandler getCommandHandler() {
        return commandHandler;
    }

    /**
     * Returns the same handler as getCommandHandler.
     */
    public CommandHandler getInputHandler() {
        return commandHandler;
    }

    public ButtonDescriptor createCommand(ButtonMode mode, Token token) {
        return commandHandler.createCommand(mode, token);
    }

    public ButtonDescriptor createCommand(ButtonMode mode, String function) {
        return commandHandler.createCommand(mode, function);
    }

    public ButtonDescriptor createPrefixCommand(ButtonMode mode, Token operator) {
        return commandHandler.createPrefixCommand(mode, operator);
    }

    public ButtonDescriptor createMatrixCommand(ButtonMode mode, int rows, int columns) {
        return commandHandler.createMatrixCommand(mode, rows, columns);
    }

    public ButtonDescriptor createVectorCommand(ButtonMode mode, int size) {
        return commandHandler.createVectorCommand(mode, size);
    }

    public void registerButton(MultiButtonView button) {
        commandHandler.registerButton(button);
    }

    public void showFunctionList(int arrayId, View anchor) {
        commandHandler.showFunctionList(arrayId, anchor);
    }

    public FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    public Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Replacing the fragment removes the previous display fragment. commit() only schedules the
     * transaction, so the fragment is not attached yet when this returns.
     */
    public void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_display, fragment, tag)
                .commit();
    }

    public void setPresenter(DisplayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSelectionChanged(final CalcMode mode, boolean reOpen) {
        if (keyboardManager.getMode() == KeyboardMode.COMPACT_KEYBOARD) {
            setupComputeMode();
            return;
        }
        boolean modeChanged = mode != currentMode || reOpen;
        if (modeChanged) {
            if (BuiltinMode.COMPUTE.equals(mode)) {
                // Compute, complex and statistics modes attach display plugins to this activity
                // instead of calling a setup method here.
                ComputeDisplayPlugin displayPlugin = new ComputeDisplayPlugin();
                displayPlugin.attach(this);
            } else if (BuiltinMode.COMPLEX.equals(mode)) {
                ComplexDisplayPlugin displayPlugin = new ComplexDisplayPlugin();
                displayPlugin.attach(this);
            } else if (BuiltinMode.STAT.equals(mode)) {
                StatDisplayPlugin displayPlugin = new StatDisplayPlugin();
                displayPlugin.attach(this);
            } else if (BuiltinMode.BASE_N.equals(mode)) {
                setupBaseNMode();
            } else if (BuiltinMode.TABLE.equals(mode)) {
                setupTableMode();
            } else if (BuiltinMode.MATRIX.equals(mode)) {
                setupMatrixMode();
            } else if (BuiltinMode.VECTOR.equals(mode)) {
                setupVectorMode();
            } else if (mode instanceof SolveMode) {
                setupSolveMode((SolveMode) mode);
            } else if (ConverterType.UNIT_CONVERTER.equals(mode)) {
                // The unit converter opens through the current presenter and returns before
                // currentMode is updated, so the previous mode stays recorded and choosing the
                // converter again reopens it.
                presenter.openUnitConverter();
                return;
            }

            // Reached for every other branch, including a mode that matches no case, which is
            // recorded even though the display is left unchanged.
            currentMode = mode;
        }
    }

    @Override
    public void onEdit(final HistoryEntry entry) {
        final CalcMode mode = entry.getMode();
        if (BuiltinMode.COMPUTE.equals(mode) || BuiltinMode.COMPLEX.equals(mode)
                || BuiltinMode.MATRIX.equals(mode)
                || BuiltinMode.VECTOR.equals(mode)
                || BuiltinMode.STAT.equals(mode) || BuiltinMode.BASE_N.equals(mode)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ExpressionList input = entry.getInput();
                    ExpressionList output = entry.getOutput();
                    presenter.getView().setExpressions(input);
                    presenter.getView().updateExpressions(output);
                    presenter.getDisplay().setExpressions(input);
                }
            }, 300);
        } else if (entry instanceof UnitConverterHistoryEntry) {
            UnitConverterHistoryEntry unitHistoryEntry = (UnitConverterHistoryEntry) entry;
            // A unit-converter entry reopens the converter with its stored category, value and
            // units.
            UnitConverterActivity.openFromHistory(ScienceCalculatorActivity.this,
                    unitHistoryEntry.getCategoryCode(), unitHistoryEntry.getSourceValue(),
                    unitHistoryEntry.getSourceUnitCode(), unitHistoryEntry.getTargetUnitCode());
        } else {
            ToastUtils.show(this, R.string.unsupported_history,
                    Toast.LENGTH_SHORT);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawers();
        switch (item.getItemId()) {
            case R.id.action_tex_render:
                analytics.logEvent("action_tex_render", new Bundle());
                Intent intent = new Intent(this, LatexRenderActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.action_math_formulas:
                analytics.logEvent("open_math_formulas", new Bundle());
                Intent formulasIntent = new Intent(this, ytivitcAsalumroF_LYQkIYduUUXdfYor_rxuPzwkUGxLZX.class);
                startActivityForResult(formulasIntent, 0);
                break;
            case R.id.action_math_camera:
                analytics.logEvent("open_photo_math", new Bundle());
                Intent cameraIntent = new Intent(this, PhotoMathActivity.class);
                startActivityForResult(cameraIntent, 0);
                break;
            case R.id.action_setting:
                presenter.openSettings();
                break;
            case R.id.action_full_keyboard: {
                analytics.logEvent("action_full_keyboard", new Bundle());
                KeyboardMode mode = KeyboardMode.FULL_KEYBOARD;
                switchKeyboard(mode);
                return true;
            }
            case R.id.action_translate:
                openTranslate();
                break;
            case R.id.action_pocket_keyboard: {
                analytics.logEvent("action_pocket_keyboard", new Bundle());
                KeyboardMode mode = KeyboardMode.COMPACT_KEYBOARD;
                switchKeyboard(mode);
                return true;
            }
            case  R.id.action_change_font:
                openFonts();
                break;
            case R.id.action_handwrite: {
                // Handwriting opens only when the widget API reports it is available; otherwise
                // the item does nothing here.
                if (MathWidgetApiWrapper.isAvailable()) {
                    Intent handwriteIntent = new Intent(this, HandwriteActivity.class);
                    startActivityForResult(handwriteIntent, 0);
                }
                break;
            }
            case R.id.action_show_variable:
                analytics.logEvent("action_show_variable", new Bundle());
                showVariableDialog();
                break;
            case R.id.action_change_theme:
                openThemes();
                break;
            case R.id.action_show_history:
                analytics.logEvent("action_show_history", new Bundle());
                openHistory();
                break;
            case R.id.action_unit_converter:
                analytics.logEvent("action_open_unit_converter", new Bundle());
                Intent converterIntent = new Intent(this, ConversionCategoriesActivity.class);
                startActivityForResult(converterIntent, 0);
                break;
            case R.id.action_document:
                analytics.logEvent("action_document", new Bundle());
                Intent documentIntent = new Intent(this, DocumentActivity.class);
                startActivityForResult(documentIntent, 0);
                break;
            case R.id.action_programming:
                analytics.logEvent("open_programming", new Bundle());
                Intent programmingIntent = new Intent(this, ProgrammingActivity.class);
                startActivityForResult(programmingIntent, 0);
                break;
            case R.id.action_support_page:
                IntentUtils.openUrl(this, "https://support.example/", 0);
                break;
        }
        return menuClickHandler.onMenuItemClick(item);
    }

    @Override
    public void restart() {
        Intent finishActivity = new Intent(this, ScienceCalculatorActivity.class);
        if (getIntent().getExtras() != null) {
            finishActivity.putExtras(getIntent().getExtras());
        }
        finish();
        overridePendingTransition(0, 0);
        startActivity(finishActivity);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (AppLogger.debug) {
            AppLogger.log("CalculatorActivity",
                    (Object) ("dispatchKeyEvent() called with: event = [" + event + "]"));
        }
        int keyCode = event.getKeyCode();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            boolean handled = presenter.dispatchKey(keyCode, event);
            if (handled) {
                return true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            boolean handled = presenter.hasKeyMapping(keyCode, event);
            if (handled) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onUpgradeStateChanged(boolean monopolizedState) {
        super.onUpgradeStateChanged(monopolizedState);
        if (DeviceUtils.isPremium(this)) {
            View container = findViewById(R.id.container_upgrade);
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            View containerAd = findViewById(R.id.container_ad);
            if (containerAd != null) {
                containerAd.setVisibility(View.GONE);
            }
            View smallIcon = findViewById(R.id.btn_upgrade_small);
            if (smallIcon != null) {
                smallIcon.setVisibility(View.GONE);
            }
            adsManager.onDestroy();
        } else {
            showUpgradeButton();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 31201 restarts the activity whatever the request was. For request 1001
        // the same value can also arrive as EXTRA_RETURN_RESULT; without it the presenter resumes.
        if (resultCode == 31201) {
            restart();
        } else if (requestCode == 1001) {
            if (data != null && data.getIntExtra(Intent.EXTRA_RETURN_RESULT, -1)
                    == 31201) {
                restart();
            } else {
                presenter.onResume();
            }
        } else if (requestCode == 1002) {
            // Only a RESULT_OK from history returns an entry to edit; a cancel leaves the display
            // as it is.
            if (resultCode == RESULT_OK) {
                HistoryEntry entry = HistoryActivity.getResultFromIntent(data);
                onEdit(entry);
            }
        } else {
            // Any other request that returns an expression string has it parsed by the current
            // presenter, with its type. Only this branch forwards the result to the superclass.
            if (data != null && data.hasExtra("EXTRA_EXPRESSION_STRING")) {
                String expression = data.getStringExtra("EXTRA_EXPRESSION_STRING");
                String expressionType = data.getStringExtra("EXTRA_EXPRESSION_TYPE");
                presenter.parseInput(expression, expressionType);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {
            if (presenter.handleBack()) {
                return;
            }

            if (handleExit(isFirstLaunch())) {
                return;
            }

            AdsConfig adsConfig = AdsConfigFactory.getInstance();
            if (adsConfig != null && adView != null && !DeviceUtils.isPremium(this)
                    && adsConfig.isEnabled("casio_show_ads_on_exit")) {
                ExitAdDialog dialog = ExitAdDialog.of(adView);
                dialog.show(getSupportFragmentManager(), ExitAdDialog.class.getSimpleName());
                // The old banner now belongs to the dialog, so a new one is requested for the next
                // exit.
                adView = adsManager.createLargeBannerView();
                adsManager.requestBannerAd(adView);
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(true);

        analytics = FirebaseAnalytics.getInstance(this);
        settings = NumberFormatter.getInstance(this);
        keyboardManager = new KeyboardManager(this);

        lifecycleHelper = new DatabasePresenter(this, null);
        menuClickHandler = new MainMenuClickHandler(this);

        setContentView(R.layout.activity_main);

        CalcMode mode = BuiltinMode.COMPUTE;
        if (savedInstanceState != null) {
            // Restores the mode by its saved name through ConverterType.findMode, along with the
            // saved display type.
            mode = ConverterType.findMode(savedInstanceState.getString("KEY_MODE"));
            displayType = savedInstanceState.getInt("KEY_TYPE");
        }

        setupKeyboard();

        onSelectionChanged(mode,false);
        setupNavigation();
        setupButtons();
        onUpgradeStateChanged(DeviceUtils.isPremium(this));

        runStartupChecks();
        setupAds();
        setupCameraButton();
        showStartupAds();

        AppRate.init(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the first-launch flag, so later launches count as returning ones.
        settings.getPrefs().edit().putBoolean("first_launcher", false).apply();
        lifecycleHelper.onDetach();
        AppRate.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleHelper.restoreVariables2();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // No mode is written while none has been recorded.
        if (currentMode != null)
            outState.putString("KEY_MODE", currentMode.getName());
        outState.putInt("KEY_TYPE", displayType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The expression clipboard is loaded on start and saved on stop, so it persists across
        // pauses of this screen.
        lifecycleHelper.onStart();
        ExpressionClipboardManager.getInstance().load(this);
    }

    @Override
    protected void onStop() {
        // Variables and the clipboard are saved before super.onStop runs.
        lifecycleHelper.onSaveRequested();
        ExpressionClipboardManager.getInstance().save(this);
        super.onStop();
    }

}
