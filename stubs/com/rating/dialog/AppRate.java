// Stand-in for the rating dialog library com.rating.dialog.AppRate (not served): counts launches
// and asks the user to rate the app in the store, with the callbacks the app listens to.
package com.rating.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class AppRate {
    private static final String PREFS = "app_rate";
    private static final String KEY_LAUNCHES = "launches";
    private static final String KEY_DONE = "done";
    /** The dialog comes by itself from this launch on. */
    private static final int LAUNCHES_UNTIL_PROMPT = 5;

    private static AppRateListener listener;
    private static AlertDialog dialog;

    public interface AppRateListener {
        void onFeedback();

        void onCancel();

        void onExit();
    }

    private AppRate() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Counts one launch. */
    public static void init(Activity activity) {
        SharedPreferences prefs = prefs(activity);
        prefs.edit().putInt(KEY_LAUNCHES, prefs.getInt(KEY_LAUNCHES, 0) + 1).apply();
    }

    public static void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        listener = null;
    }

    public static void setListener(AppRateListener appRateListener) {
        listener = appRateListener;
    }

    /** Shows the dialog when the app was launched often enough and the user has not rated it yet. */
    public static boolean showRateDialogIfMeetsConditions(Activity activity) {
        SharedPreferences prefs = prefs(activity);
        if (prefs.getBoolean(KEY_DONE, false) || prefs.getInt(KEY_LAUNCHES, 0) < LAUNCHES_UNTIL_PROMPT) {
            return false;
        }
        showRateDialog(activity);
        return true;
    }

    public static void showRateDialog(final Activity activity) {
        final AppRateListener target = listener;
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        prefs(activity).edit().putBoolean(KEY_DONE, true).apply();
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + activity.getPackageName())));
                        } catch (Exception ignored) {
                        }
                        if (target != null) target.onExit();
                    }
                })
                .setNeutralButton("Feedback", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (target != null) target.onFeedback();
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (target != null) target.onExit();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (target != null) target.onCancel();
                    }
                })
                .create();
        dialog.show();
    }
}
