/*
 * Runs the protractor screen under Robolectric with camera permission and feature granted, and
 * drags its arm to one fixed spot. It then checks that the toolbar title shows that angle in
 * degrees, and in radians after the unit is changed on the settings screen. The settings screen is
 * opened from the toolbar menu, driven on its own with the captured intent, and its result is fed
 * back. Last, it checks the camera across pause and resume.
 */
package com.tool.calculator.casio.fx991.es.plus.tools.protractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.widget.RadioButton;
import com.tool.calculator.casio.fx991.es.plus.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProtractorActivityTest {

    /** Drags the arm to 30 on the dial (60 degrees left of the vertical) and draws the view. */
    private static void dragArm(ProtractorView view) {
        // The longer side is taken as width and the shorter as height, so the touch geometry
        // assumes landscape whichever way the view was measured.
        int width = Math.max(view.getWidth(), view.getHeight());
        int height = Math.min(view.getWidth(), view.getHeight());
        // The pivot is placed at the horizontal centre, 16 dp above the bottom edge.
        float cx = width / 2f, cy = height - view.dpToPx(16);
        float d = 50;
        // The touch lands 50√3 left of and 50 above the pivot, 100 px away and 30° above the left
        // horizontal. This is why the title reads 30.0 degrees, and 0.52 radians (π/6 ≈ 0.5236).
        float x = cx - d * (float) Math.sqrt(3), y = cy - d;
        long t = SystemClock.uptimeMillis();
        // DOWN and a MOVE 10 ms later hit the same point, so the arm ends at 30 whichever of the
        // two events sets it.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        // The title is read only after this draw, into an ARGB_8888 bitmap the size of the view.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
    }

    @Test
    public void armShowsAngleInDegreesThenRadiansAfterTheSetting() throws Exception {
        // Without the permission and the camera feature, setup would open no camera and the checks
        // at the end would have nothing to test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ActivityController<ProtractorActivity> controller = Robolectric.buildActivity(ProtractorActivity.class).setup();
        ProtractorActivity activity = controller.get();
        // This runs the tasks posted during setup before the view is touched.
        shadowOf(Looper.getMainLooper()).idle();
        ProtractorView view = activity.findViewById(R.id.draw_line);
        // Reads the orientation declared for the activity in its package info, not the current
        // configuration.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation);
        Toolbar bar = activity.findViewById(R.id.toolbar);

        dragArm(view);
        assertEquals("30.0 " + activity.getString(R.string.degree), bar.getTitle().toString());

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(bar.getMenu().performIdentifierAction(R.id.action_setting, 0));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), started.intent.getComponent().getClassName());

        // The settings activity is built from the captured intent and destroyed before the result
        // comes back, as a real return would do.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, started.intent).setup();
        ((RadioButton) settings.get().findViewById(R.id.rad_radian)).performClick();
        settings.pause().stop().destroy();
        // The result carries an empty Intent, so the switch to radians must come from state the
        // settings screen left behind, not from result extras.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent());

        dragArm(view);
        assertEquals("0.52 " + activity.getString(R.string.radian), bar.getTitle().toString());

        // leaving the screen gives the camera back, and coming back opens it again
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        controller.resume();
        // The field is read again because resume may hold a new Camera object, and the old one
        // would still show as released.
        Camera reopened = ReflectionHelpers.getField(activity, "camera");
        assertFalse(shadowOf(reopened).isReleased());
    }
}
