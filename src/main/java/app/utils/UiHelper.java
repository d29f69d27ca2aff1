/*
 * Static UI helpers for the calculator screens. They map a decimal format or a calculator mode to
 * a short label, and build a feedback email from device and settings details through a chooser.
 * They also finish the activity when rating is cancelled, and open the project site in a viewer
 * app.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ShareCompat;
import android.widget.Toast;

import com.soltavik.common.utils.ToastUtils;
import com.soltavik.common.utils.DeviceUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

import app.format.DecimalFormatType;
import calc.mode.BuiltinMode;
import calc.mode.CalcMode;
import calc.mode.SolveMode;
import app.settings.NumberFormatter;

import java.util.Locale;

public class UiHelper {
    protected StringBuffer buffer;

    /**
     * NORMAL gets an empty label, so nothing shows for the default format. ENG_SI uses a fixed,
     * unlocalised string. A null formateType throws NullPointerException at the switch, and
     * constants not listed fall through to the empty string.
     */
    public static String getDisplayFormatLabel(Context context, DecimalFormatType formateType) {
        switch (formateType) {
            case NORMAL:
                return "";
            case ENG:
                return context.getString(R.string.eng);
            case FIXED:
                return context.getString(R.string.fix);
            case SCI:
                return context.getString(R.string.sci);
            case ENG_SI:
                return "ENG(SI)";
        }
        return "";
    }

    public static String getModeName(CalcMode mode) {
        // The checks run in order and call equals on mode, so a null mode throws
        // NullPointerException. Any SolveMode subclass is matched by type, not equality, and an
        // unmatched mode returns an empty string.
        if (mode.equals(BuiltinMode.BASE_N)) {
            return "BASE";
        } else if (mode.equals(BuiltinMode.COMPUTE)) {
            return "MATH";
        } else if (mode.equals(BuiltinMode.COMPLEX)) {
            return "CMPLX";
        } else if (mode.equals(BuiltinMode.STAT)) {
            return "STAT";
        } else if (mode instanceof SolveMode) {
            return "SOLVE";
        } else if (mode.equals(BuiltinMode.TABLE)) {
            return "TABLE";
        } else if (mode.equals(BuiltinMode.MATRIX)) {
            return "MATRIX";
        } else if (mode.equals(BuiltinMode.VECTOR)) {
            return "VECTOR";
        }
        return "";
    }

    public static void sendFeedbackEmail(Activity context) {
        NumberFormatter number = new NumberFormatter(context);
        // The subject ends with the package name, so feedback from different builds can be told
        // apart.
        String subject = "Feedback for NCALC 4.0.2-30-04-2019-16-release " + context.getPackageName();

        StringBuilder content = new StringBuilder();
        // System info
        content.append("API: " + Build.VERSION.SDK_INT).append("\n");
        // The trailing p or f marks whether DeviceUtils.isPremium is true for this context.
        content.append("App version: 1001" + (DeviceUtils.isPremium(context) ? "p" : "f")).append("\n");
        content.append("Locale: " + Locale.getDefault().toString()).append("\n");
        // Reads the keyboard-style preference through NumberFormatter, with the natural textbook
        // display value as the default.
        content.append("Keyboard type: " + number.getString(context.getString(R.string.pref_key_keyboard_style), context.getString(R.string.value_keyboard_natural_textbook_display))).append("\n");
        content.append("Percent type: " + number.getPercentType()).append("\n");
        content.append("Angle unit: " + number.getAngleUnit()).append("\n");
        content.append("Available Processors: " + Runtime.getRuntime().availableProcessors());
        content.append("Free Memory: " + Runtime.getRuntime().freeMemory());

        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(context);
        // The message/rfc822 type makes the chooser offer email clients; startChooser launches
        // from the given activity.
        builder.setType("message/rfc822")
                .addEmailTo(AppConstants.SUPPORT_EMAIL)
                .setSubject(subject)
                .setText((CharSequence) content.toString())
                .setChooserTitle((CharSequence) "Select email client")
                .startChooser();
    }

    /** The user dismissed the rating dialog shown on leaving: the app is left all the same. */
    public static void onRateCancelled(Activity activity) {
        activity.finish();
    }

    public static void openWebsite(Context context) {
        // Any failure to start the viewer, such as no app handling ACTION_VIEW, is caught. Its
        // message is shown as a short toast instead of crashing.
        try {
            Intent myIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(AppConstants.SITE_URL));
            context.startActivity(myIntent);
        } catch (Exception e) {
            ToastUtils.show(context, e.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
