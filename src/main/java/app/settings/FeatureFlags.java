package app.settings;

import android.content.Context;
import android.content.pm.PackageManager;

import com.soltavik.c.widget.MathWidgetApiWrapper;

/**
 * Which tools of the main screen this device and build offer.
 */
public class FeatureFlags {

    /** Handwriting needs the handwriting recognition widget. */
    public static boolean isHandwriteEnabled(Context context) {
        return MathWidgetApiWrapper.isAvailable();
    }

    /** The chemistry tools (periodic table, equations) are part of every build. */
    public static boolean isChemistryEnabled(Context context) {
        return true;
    }

    public static boolean isProgrammingAvailable() {
        return true;
    }

    /** Photo math needs a camera. */
    public static boolean isCameraAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
