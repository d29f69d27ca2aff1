/*
 * Small UI helpers: toasts from text or a string resource under several names that all reach show,
 * dialogs shown only while their activity is not finishing, dp-to-pixel conversion and the theme's
 * accent colour.
 */
package com.soltavik.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.tool.calculator.casio.fx991.es.plus.R;

/**
 * Toasts, dialogs and pixel sizes.
 */
public class ToastUtils {
    /** One stroke unit (1dp) in pixels. */
    public static final float STROKE_UNIT = Resources.getSystem().getDisplayMetrics().density;

    public static void show(Context context, CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void show(Context context, int messageRes, int duration) {
        Toast.makeText(context, messageRes, duration).show();
    }

    public static void showToast(Context context, CharSequence message, int duration) {
        show(context, message, duration);
    }

    public static void showToast(Context context, int messageRes, int duration) {
        show(context, messageRes, duration);
    }

    public static void showToastResource(Context context, int messageRes, int duration) {
        show(context, messageRes, duration);
    }

    /** Shows the dialog unless its activity is finishing. */
    public static void showDialog(Context context, Dialog dialog) {
        // A context that is not an Activity is not checked, so its dialog is always shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }

    /** Shows the dialog fragment for the view that asked for it. */
    public static void showPopup(Context context, DialogFragment dialog, View anchor) {
        // Unlike showDialog, a context that is not a FragmentActivity shows nothing; the anchor
        // view is unused, and the fragment's tag is its simple class name.
        if (context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing()) {
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(),
                    dialog.getClass().getSimpleName());
        }
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 3dp at density 2.625 is 7.875, which becomes 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The theme's accent colour. */
    public static int getThemeColor(Context context) {
        // Reads colorAccent from the context's theme; 0 when the theme sets none.
        return ThemeUtils.getThemeAttrColor(context, R.attr.colorAccent);
    }
}
