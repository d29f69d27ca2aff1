/*
 * Runs the photo-math camera screen: it captures a picture, crops it to the on-screen frame,
 * decodes it in a background task and turns the returned LaTeX into an expression list that is
 * opened in PhotoMathResultActivity. Before any capture, onCaptureClick checks camera permission,
 * network state and the scan quota kept by a ScanQuota instance, and offers a rewarded video when
 * scans run out. A scan is charged only when the result screen returns RESULT_OK, and the counter
 * label is refreshed from the quota afterwards. Lifecycle methods pair up: onStart/onStop register
 * and remove the connectivity receiver, and onResume/onPause start and stop the camera.
 */
package com.tool.calculator.casio.fx991.es.plus.photo;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdxAdsManager;
import app.ads.AdListenerWrapper;
import app.ads.remote.AdsConfig;
import app.ads.remote.AdsConfigFactory;
import app.model.ExpressionList;
import app.utils.NetworkUtils;
import app.scan.DecodeCallback;
import app.scan.quota.ScanQuota;
import app.scan.camera.CameraListener;
import app.scan.camera.CameraResult;

import com.soltavik.annotation.Nullable;
import com.soltavik.common.utils.DeviceUtils;
import com.soltavik.common.utils.AppLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mivavel.parser.TeXParser;
import com.tool.calculator.casio.fx991.es.plus.BaseActivity;
import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.photo.camera.CameraControl;
import com.tool.calculator.casio.fx991.es.plus.photo.camera.CameraFrame;
import com.tool.calculator.casio.fx991.es.plus.photo.camera.PreviewSize;
import com.tool.calculator.casio.fx991.es.plus.view.display.GestureDisplayView;
import prireren.scan.ErrorMessages;
import prireren.scan.PrirerenClient;
import prireren.scan.ScanResult;

public class PhotoMathActivity extends BaseActivity
        implements CameraListener<CameraResult>,
        PreviewSize.Callback,
        CameraControl.OnCaptureButtonClickListener {
    /**
     * Flash values passed to cameraView.setFlash, cycled by onFlashClick; each entry pairs with
     * the icon at the same index in flashIcons, so both arrays must keep the same length and
     * order.
     */
    private static final int[] flashModes = {
            3,
            0,
            1
    };
    private static final int[] flashIcons = {
            R.drawable.ic_flash_auto,
            R.drawable.ic_flash_off,
            R.drawable.ic_flash_on
    };
    private PreviewSize cameraView;
    private CameraFrame cropView;
    private CameraControl cameraControl;
    private View scannerEffectView;

    /**
     * Index into flashModes and flashIcons; it starts at 0 and onFlashClick keeps it within 0..2
     * by taking it modulo the array length.
     */
    private int flashModeIndex;
    private View scanResultContainer;
    private GestureDisplayView scanResultDisplay;
    private TextView remainScanTimeText;
    /**
     * Scan quota store: reports the remaining count, says whether scans are used up, consumes one
     * scan and saves a newly computed quota after a reward.
     */
    private ScanQuota adManager;
    private BroadcastReceiver connectivityReceiver;
    /**
     * Last decode task started, kept so onStop can cancel it if it is still running.
     */
    private DecodeTask scanTask;
    /**
     * Loading dialog shown while a rewarded video is requested; it is set to null once dismissed
     * so the ad callbacks and onStop do not dismiss or cancel it twice.
     */
    private ProgressDialog progressDialog;
    /**
     * Stays null unless initRewardAds created it; showRewardAd and showRewardedVideo both check
     * for null before using it.
     */
    private AdxAdsManager rewardAds;

    /**
     * Must run before anything touches adManager or remainScanTimeText, which is why onCreate
     * calls it before updateRemainingScans.
     */
    private void initViews() {
        cameraView = findViewById(R.id.camera);
        cameraView.setCallback(this);

        cropView = findViewById(R.id.crop_view);
        cameraControl = findViewById(R.id.camera_control);
        // The first state comes from a one-time network check; later changes arrive through the
        // connectivity receiver registered in onStart.
        cameraControl.setState(NetworkUtils.isNetworkAvailable(this)
                ? CameraControl.State.DEFAULT : CameraControl.State.DISCONNECTED);
        cameraControl.setOnCaptureButtonClickListener(this);
        scannerEffectView = findViewById(R.id.scanner_effect_view);
        // The scanner sweep and the low-confidence preview panel stay hidden until a scan is
        // running or a result needs confirming.
        scannerEffectView.setVisibility(View.GONE);

        scanResultContainer = findViewById(R.id.container_scan_result);
        scanResultContainer.setVisibility(View.GONE);
        scanResultDisplay = scanResultContainer.findViewById(R.id.display_output);

        adManager = new ScanQuota(this);
        remainScanTimeText = findViewById(R.id.txt_remain_scan_time);
    }

    /**
     * Unlimited scans need both a premium device and the remote flag; if the remote config
     * instance is null, the answer is false even for premium users.
     */
    private boolean canScanUnlimited() {
        if (DeviceUtils.isPremium(this)) {
            AdsConfig remoteConfig = AdsConfigFactory.getInstance();
            if (remoteConfig != null) {
                return remoteConfig.isEnabled("casio_photo_math_inf_scan");
            }
        }
        return false;
    }

    /**
     * load ENV key from remote config
     */
    private void loadRemoteConfig() {
        // When the config instance is missing, nothing is set up and the client's header values
        // stay as they were.
        AdsConfig config = AdsConfigFactory.getInstance();
        if (config != null) {
            config.setup(this);
            String appId = config.getConfigString("zzzaabbaawwsawssadsa");
            String appKey = config.getConfigString("zzzaabbaawwsawssadsas");
            // An empty or missing remote value leaves the existing static header value unchanged
            // instead of clearing it.
            if (!TextUtils.isEmpty(appId)) {
                PrirerenClient.firstHeaderValue = appId;
            }
            if (!TextUtils.isEmpty(appKey)) {
                PrirerenClient.secondHeaderValue = appKey;
            }
        }
    }

    /**
     * Puts the capture control into PROCESSING, so the UI shows a scan in progress until
     * stopScanAnimation sets it back to DEFAULT.
     */
    private void startScanAnimation() {
        cameraControl.setState(CameraControl.State.PROCESSING);
        scannerEffectView.setAlpha(1);
        scannerEffectView.setVisibility(View.VISIBLE);

        // Moves the effect view vertically from 10% to 90% of the parent's height, with no
        // horizontal movement.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0.1f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        // Repeats forever in reverse mode, so each 1000 ms pass sweeps down and the next sweeps
        // back up, until stopScanAnimation cancels it.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(1000);
        scannerEffectView.startAnimation(animation);
    }

    /**
     * Fades the effect out instead of hiding it at once; the view is hidden and its sweep
     * cancelled only when the fade ends.
     */
    private void stopScanAnimation() {
        cameraControl.setState(CameraControl.State.DEFAULT);
        scannerEffectView.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scannerEffectView.setVisibility(View.GONE);
                Animation anim = scannerEffectView.getAnimation();
                if (anim != null) {
                    anim.cancel();
                }
                // Alpha is reset to 1 after hiding so the view is opaque the next time it is
                // shown; startScanAnimation also sets alpha to 1 as a second guard.
                scannerEffectView.setAlpha(1);
            }
        }).start();
    }

    /**
     * Reward ads are created only when the package name contains "ti36" and the remote flag
     * "casio_force_use_fb_ad_reward" is not enabled; a null config counts as not enabled.
     */
    private void initRewardAds() {
        if (getPackageName().contains("ti36")) {
            AdsConfig remoteConfig = AdsConfigFactory.getInstance();
            if (remoteConfig == null || !remoteConfig.isEnabled("casio_force_use_fb_ad_reward")) {
                rewardAds = new AdxAdsManager(this);
            }
        }
    }

    /**
     * Preloads a rewarded ad only when scans are used up, so users who still have scans do not
     * cause an ad request.
     */
    private void showRewardAd() {
        if (rewardAds != null && adManager.isOutOfScans()) {
            rewardAds.createRewardAds(null);
        }
    }

    /**
     * Asks before playing the video; only the positive button goes on to showRewardedVideo, and
     * both buttons cancel the dialog first.
     */
    private void showWatchVideoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.we_need_your_support);
        builder.setMessage("Watch the video completely to get more times. For free user, you will be receive 5 times scan math photo." +
                " For PREMIUM user, you will be receive 15 times scan math photo. We have to pay for the Photo Math " +
                "(0.004$ for each scan), so if you're a premium user, we need your support.");
        builder.setPositiveButton(R.string.watch_the_video, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                showRewardedVideo();
            }
        });
        builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Without an ad manager there is nothing to play, so the user gets a generic error and no
     * progress dialog is left on screen.
     */
    private void showRewardedVideo() {
        if (rewardAds == null) {
            Toast.makeText(this, R.string.unexpected_error, Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();

        if (AppLogger.DEBUG) {
            AppLogger.debug("ytivitcAhtaMotohP_VfIvFhpNAgcoFqpadLmHdLgHKkqGur",
                    "ytivitcAhtaMotohP_VfIvFhpNAgcoFqpadLmHdLgHKkqGur.showRewardAds");
        }
        // Every callback dismisses the progress dialog first, so the loading indicator ends
        // whether the ad rewards, closes or fails.
        rewardAds.showRewardAds(new AdListenerWrapper() {
            private final PhotoMathActivity activity = PhotoMathActivity.this;

            @Override
            public void onRewarded(com.google.android.gms.ads.reward.RewardItem reward) {
                super.onRewarded(reward);
                dismissProgressDialog();
                FirebaseAnalytics
                        .getInstance(activity)
                        .logEvent("onRewarded", new Bundle());
                // The reward only saves a new quota; the on-screen counter is refreshed later,
                // when onAdClosed reads the remaining count.
                activity.onRewardGranted();
            }

            @Override
            public void onAdClosed() {
                dismissProgressDialog();
                // Refreshes the label after the ad closes, which picks up any quota saved in
                // onRewarded.
                updateRemainingScans(adManager.getRemaining());
            }

            @Override
            public void onAdFailed() {
                dismissProgressDialog();
                FirebaseAnalytics.getInstance(activity)
                        .logEvent("onRewardedVideoAdFailedToLoad", new Bundle());
                Toast.makeText(activity, R.string.unexpected_error, Toast.LENGTH_SHORT).show();
                // A failed ad still saves a new quota through the same path as a completed reward.
                activity.onRewardGranted();
            }
        });
    }

    /**
     * Safe to call more than once: after the first dismissal the field is null and later calls do
     * nothing.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * saveQuota receives the value from computeQuota, with the premium flag passed in, so the new
     * allowance depends on whether the device is premium.
     */
    private void onRewardGranted() {
        FirebaseAnalytics.getInstance(this)
                .logEvent("photo_math_show_ads_reward", new Bundle());
        // The computed quota is saved as the new value; it is not added to the scans that are
        // left.
        adManager.saveQuota(adManager.computeQuota(DeviceUtils.isPremium(this)));
    }

    /**
     * Maps the exception to a user-facing text through ErrorMessages and shows it in an alert with
     * no title.
     */
    private void showScanError(Exception e) {
        if (AppLogger.DEBUG) {
            AppLogger.error("ytivitcAhtaMotohP_VfIvFhpNAgcoFqpadLmHdLgHKkqGur", "processScanError: ", e);
        }
        showAlert(null, ErrorMessages.getExceptionMessage(this, e));
    }

    private void showAlert(String title, String errorMessage) {
        if (AppLogger.DEBUG) {
            AppLogger.debug("ytivitcAhtaMotohP_VfIvFhpNAgcoFqpadLmHdLgHKkqGur", "showAlert() called with: "
                    + "title = [" + title + "], errorMessage = [" + errorMessage + "]");
        }
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Called from onPictureTaken with the raw picture bytes; the animation starts first, so every
     * exit path below has to call stopScanAnimation.
     */
    private void startScan(PreviewSize cameraView, byte[] data) {
        startScanAnimation();
        try {
            // Crops the captured image to the area marked by cropView, so only the framed part is
            // sent for decoding.
            PictureCropper pictureCropper = new PictureCropper(cameraView, data, cropView);
            byte[] bytes = pictureCropper.crop();

            // Both callbacks stop the animation before handling the outcome, which returns the
            // capture control to DEFAULT.
            this.scanTask = new DecodeTask(new DecodeCallback() {
                @Override
                public void onSuccess(@Nullable ScanResult scanResult) {
                    stopScanAnimation();
                    processScanResult(scanResult);
                }

                @Override
                public void onError(Exception e) {
                    stopScanAnimation();
                    showScanError(e);
                }
            });
            // Runs the decode off the UI thread with the cropped bytes; the result comes back
            // through the callback above.
            scanTask.execute(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while cropping or starting the task reports like a decode error, so the UI
            // does not stay stuck in PROCESSING.
            stopScanAnimation();
            showScanError(e);
        }
    }

    /**
     * Each text update is posted to the label's view, so the label changes on the UI thread.
     */
    @SuppressLint("SetTextI18n")
    void updateRemainingScans(final int remaining) {
        // The zero check comes before the unlimited check, so a count of 0 shows "Ad" even for a
        // user with unlimited scans; for example remaining 3 and unlimited shows the infinity
        // sign, and remaining 3 without it shows "3".
        if (remaining <= 0) {
            remainScanTimeText.post(new Runnable() {
                @Override
                public void run() {
                    remainScanTimeText.setText("Ad");
                }
            });
        } else if (canScanUnlimited()) {
            remainScanTimeText.post(new Runnable() {
                @Override
                public void run() {
                    remainScanTimeText.setText("\u221E");
                }
            });
        } else {
            remainScanTimeText.post(new Runnable() {
                @Override
                public void run() {
                    remainScanTimeText.setText(String.valueOf(remaining));
                }
            });
        }
    }

    /**
     * Ends in one of three ways: the result screen opens, a confirm panel appears, or an alert
     * with an error message is shown.
     */
    protected void processScanResult(final ScanResult scanResult) {
        if (AppLogger.DEBUG) {
            AppLogger.debug("ytivitcAhtaMotohP_VfIvFhpNAgcoFqpadLmHdLgHKkqGur", "processScanResult() called with: "
                    + "scanResult = [" + scanResult.getLatexResult() + "]");
        }
        // Analytics records a failed or successful scan based only on the service's error info,
        // before the LaTeX is parsed.
        if (scanResult.hasErrorInfo()) {
            FirebaseAnalytics.getInstance(this)
                    .logEvent("photo_math_scan_failed", new Bundle());
        } else {
            FirebaseAnalytics.getInstance(this)
                    .logEvent("photo_math_scan_success", new Bundle());
        }

        String errorMessage;
        // Service errors are turned into text by error id and shown through the shared alert at
        // the end of the method.
        if (scanResult.hasErrorInfo()) {
            errorMessage = ErrorMessages.getErrorMessage(this, scanResult.getErrorId());
        } else {
            final ExpressionList expressionList;
            try {
                String latexResult = scanResult.getLatexResult();
                TeXParser texParser = new TeXParser();
                expressionList = texParser.parse(latexResult);
            } catch (Exception e) {
                e.printStackTrace();
                // A parse exception shows its own alert and returns at once, skipping the shared
                // alert below.
                showAlert(null, getString(R.string.unsupported_type_of_expression));
                return;
            }
            // A null or empty list means the LaTeX parsed to nothing usable and is reported as an
            // unsupported expression.
            if (expressionList == null || expressionList.isEmpty()) {
                errorMessage = getString(R.string.unsupported_type_of_expression);
            } else {
                // Confidence at or above 0.7 opens the result screen at once; for example 0.65
                // shows the preview panel so the user can accept or reject the reading first.
                if (scanResult.getLatexConfidence() >= 0.7) {
                    PhotoMathResultActivity.start(this, expressionList, 491);
                } else {
                    // Accept opens the same result screen with request code 491; reject only hides
                    // the panel. Both buttons get new listeners on every low-confidence result,
                    // replacing the old ones.
                    scanResultContainer.setVisibility(View.VISIBLE);
                    scanResultDisplay.setExpression(expressionList);
                    View button = scanResultContainer.findViewById(R.id.btn_accept_input);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoMathResultActivity.start(PhotoMathActivity.this,
                                    expressionList, 491);
                            scanResultContainer.setVisibility(View.GONE);
                        }
                    });
                    button = scanResultContainer.findViewById(R.id.btn_not_accept);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            scanResultContainer.setVisibility(View.GONE);
                        }
                    });
                }
                // Both branches of a parsed result return here, so the error alert below runs only
                // for service errors and empty results.
                return;
            }
        }
        showAlert(null, errorMessage);
    }

    /* implement PreviewSize.Callback */
    @Override
    public void onCameraOpened(PreviewSize cameraView) {

    }

    /**
     * Camera callback with the captured bytes; it hands them straight to the crop-and-decode path.
     */
    @Override
    public void onPictureTaken(PreviewSize cameraView, byte[] data) {
        startScan(cameraView, data);
    }

    @Override
    public void onCameraClosed(PreviewSize cameraView) {

    }

    /* implement OnCaptureButtonClickListener */
    @Override
    public boolean onCaptureClick(View v) {
        // The checks run in a fixed order: permission, then connection, then quota, then camera
        // readiness; each earlier failure shows its own message and stops the capture.
        int cameraPermission = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.camera_permission_not_granted)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(PhotoMathActivity.this,
                                    new String[]{Manifest.permission.CAMERA}, 1);
                        }
                    })
                    .create()
                    .show();
            return true;
        }
        // Reads the connection state kept in the capture control, which the connectivity receiver
        // updates.
        if (cameraControl.getState() == CameraControl.State.DISCONNECTED) {
            showAlert(null, getString(R.string.please_connect_to_the_internet));
            return true;
        }
        // Used-up scans block a capture unless unlimited scans apply; the explanation dialog is
        // shown and a reward ad is preloaded at the same time.
        if (adManager.isOutOfScans() && !canScanUnlimited()) {
            showWatchVideoDialog();
            showRewardAd();
            return true;
        }
        // The state becomes PROCESSING before takePicture so the control shows work in progress;
        // the picture arrives later in onPictureTaken.
        if (cameraView != null) {
            if (cameraView.isReady()) {
                try {
                    cameraControl.setState(CameraControl.State.PROCESSING);
                    cameraView.takePicture();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached when the camera is not ready or takePicture threw; the method then returns
            // false instead of true.
            Toast.makeText(this, R.string.cannot_open_camera, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Cycles through the flash modes on each tap: from index 0, (0 + 1) % 3 = 1 selects the off
     * icon and mode 0, the next tap selects index 2, and the tap after that wraps back to 0.
     */
    @Override
    public boolean onFlashClick(View v) {
        if (cameraView != null) {
            flashModeIndex = (flashModeIndex + 1) % flashModes.length;
            cameraControl.setFlashIcon(flashIcons[flashModeIndex]);
            cameraView.setFlash(flashModes[flashModeIndex]);
        }
        return false;
    }

    /**
     * Called from the connectivity receiver; the null check covers broadcasts that arrive before
     * initViews has set cameraControl.
     */
    protected void updateConnectionState(boolean connected) {
        if (cameraControl != null) {
            cameraControl.setState(connected
                    ? CameraControl.State.DEFAULT
                    : CameraControl.State.DISCONNECTED);
        }
    }

    /**
     * Request code 491 marks a return from PhotoMathResultActivity started by processScanResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        if (requestCode == 491 && result == RESULT_OK) {
            // A scan is charged only here, after the result screen returns OK, and never while
            // unlimited scans apply.
            if (!canScanUnlimited()) {
                adManager.consume();
            }
            // A result carrying EXTRA_EXPRESSION_STRING is passed on to this activity's caller and
            // the screen closes; otherwise the user stays and sees the lowered count.
            if (data == null || !data.hasExtra("EXTRA_EXPRESSION_STRING")) {
                updateRemainingScans(adManager.getRemaining());
            } else {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * Reward ads are set up before the views, and the first counter update needs adManager, which
     * initViews creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_math);
        setupToolbar();
        setupActionBar();
        setTitle(R.string.photo_math);
        initRewardAds();
        initViews();
        updateRemainingScans(adManager.getRemaining());
        showRewardAd();
        loadRemoteConfig();
        tryShowBanner();
    }

    /**
     * Hides the go-premium menu entry on premium devices.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_photo_math, menu);
        MenuItem goProItem = menu.findItem(R.id.action_go_premium);
        if (goProItem != null) {
            if (DeviceUtils.isPremium(this)) {
                goProItem.setVisible(false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Stops the camera when the screen leaves the foreground; exceptions are only printed so the
     * pause still completes.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            cameraView.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a denied camera request with code 1 shows a toast; an empty grant result array is
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 1
                && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, R.string.camera_permission_not_granted, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The camera is started only when permission is already granted, so without permission the
     * preview stays off.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int cameraPermission = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraView.start();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.cannot_open_camera, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A new receiver is made and registered on every start; onStop unregisters it, keeping the two
     * calls paired.
     */
    @Override
    protected void onStart() {
        super.onStart();
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean isConnected = NetworkUtils.isNetworkAvailable(context);
                updateConnectionState(isConnected);
            }
        };
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // When a rationale should be shown, an explanation dialog asks first; otherwise the
        // permission is requested directly, both with request code 1.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ConfirmationDialogFragment.newInstance(R.string.camera_permission_confirmation,
                        new String[]{Manifest.permission.CAMERA},
                        1,
                        R.string.camera_permission_not_granted)
                        .show(getSupportFragmentManager(), "dialog");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        1);
            }
        }
    }

    /**
     * Cancels any running decode so its callbacks do not touch the UI after the screen is stopped,
     * then removes the receiver and the loading dialog.
     */
    @Override
    protected void onStop() {
        if (scanTask != null) {
            scanTask.cancel(true);
        }
        if (connectivityReceiver != null) {
            try {
                unregisterReceiver(connectivityReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        super.onStop();
    }

    /**
     * Permission explanation dialog whose settings are stored in the fragment's argument bundle
     * rather than in fields, so onCreateDialog reads them back from there.
     */
    public static class ConfirmationDialogFragment extends DialogFragment {
        public static ConfirmationDialogFragment newInstance(int message,
                                                             String[] permissions,
                                                             int requestCode,
                                                             int errorMessage) {
            ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
            Bundle args = new Bundle();
            args.putInt("message", message);
            args.putStringArray("permissions", permissions);
            args.putInt("request_code", requestCode);
            args.putInt("not_granted_message", errorMessage);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * OK requests the stored permissions with the stored request code; Cancel only shows the
         * stored not-granted message.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Bundle args = getArguments();
            return new AlertDialog.Builder(getActivity())
                    .setMessage(args.getInt("message"))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A missing permissions array is a setup error and throws instead of
                            // sending an empty request.
                            String[] permissions = args.getStringArray("permissions");
                            if (permissions == null) {
                                throw new IllegalArgumentException();
                            }
                            ActivityCompat.requestPermissions(getActivity(), permissions, args.getInt("request_code"));
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(getActivity(), args.getInt("not_granted_message"),
                                    Toast.LENGTH_SHORT).show();
                        }
                    })
                    .create();
        }
    }
}
