package com.tool.calculator.casio.fx991.es.plus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a launcher would, with Robolectric as the host:
 * resolves the MAIN/LAUNCHER activity from the manifest, launches it, prints the
 * visible texts and saves launch.png in the build folder (target/).
 * Run: mvn -q test -Dtest=LaunchApp   (or main() with the test class path);
 * -Dlaunch.activity=CLASS starts that activity of the manifest instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        String other = System.getProperty("launch.activity");
        if (other != null && !other.isEmpty()) launch = new Intent().setClassName(context, other);
        System.out.println("Launcher activity: " + launch.getComponent().getClassName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // an activity that finishes by starting another (a splash screen) hands over to it
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (activity.isFinishing() && next != null && next.getComponent() != null) {
            System.out.println("Hands over to: " + next.getComponent().getClassName());
            Class<? extends Activity> nextCls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(nextCls, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("Visible texts:");
        for (String t : ViewTrees.visibleTexts(root)) System.out.println("  " + t);
        for (String t : ViewTrees.formulaTexts(root)) System.out.println("  math display: " + t);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // test-classes/com/android/tools/test_config.properties (classes in the sandbox have no code source)
        File testClasses = new File(LaunchApp.class.getResource("/com/android/tools/test_config.properties").toURI())
                .getParentFile().getParentFile().getParentFile().getParentFile();
        File png = new File(testClasses.getParentFile(), "launch.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + png + " (" + png.length() + " bytes)");
    }
}
