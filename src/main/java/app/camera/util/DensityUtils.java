package app.camera.util;

import android.content.Context;

/** Converts dp to pixels with the screen density read once by {@link #initDensity(Context)}. */
public class DensityUtils {
    private static float density = 1f;

    public static void initDensity(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * density);
    }
}
