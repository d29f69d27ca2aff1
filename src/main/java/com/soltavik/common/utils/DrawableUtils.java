package com.soltavik.common.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;

public class DrawableUtils {

    /** Sets the drawable as the window background; false when there is none to set. */
    public static boolean setWindowBackground(Activity activity, Drawable drawable) {
        if (drawable == null) {
            return false;
        }
        activity.getWindow().setBackgroundDrawable(drawable);
        return true;
    }
}
