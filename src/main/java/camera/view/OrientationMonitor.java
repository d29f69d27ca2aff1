/*
 * Tracks device orientation and reports it to subclasses through setDisplayOrientation. start
 * records the Display, enables an OrientationEventListener and immediately pushes the current
 * display rotation. The listener then buckets each sensor angle into 0, 90, 180 or 270 and calls
 * updateOrientation only when the display rotation or that bucket changes. updateOrientation
 * stores the display degrees. It passes the device bucket as the second argument when the sensor
 * can detect orientation, and the display degrees otherwise. stop disables the listener and clears
 * the Display, so later callbacks return early.
 */
package camera.view;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.Surface;

/**
 * A class to supervise the device's orientation changes.
 */

public abstract class OrientationMonitor {

    /**
     * Translates Surface.ROTATION_* constants into degrees; SparseIntArray.get returns 0 for an
     * unmapped key.
     */
    static final SparseIntArray orientations = new SparseIntArray();
    static {
        orientations.put(Surface.ROTATION_0, 0);
        orientations.put(Surface.ROTATION_90, 90);
        orientations.put(Surface.ROTATION_180, 180);
        orientations.put(Surface.ROTATION_270, 270);
    }

    public ArrayIndexOutOfBoundsException indexException;

    private final android.view.OrientationEventListener orientationListener;
    private int displayOrientation = 0;
    private int deviceOrientation = 0;

    private Display display;

    public OrientationMonitor(Context context) {
        orientationListener = new android.view.OrientationEventListener(context) {

            // -1 is not a Surface rotation constant, so the first handled event always counts as a
            // change.
            private int lastRotation = -1;

            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == android.view.OrientationEventListener.ORIENTATION_UNKNOWN) return;
                // Events that arrive after stop has nulled display are ignored.
                if (display == null) return;
                final int rotation = display.getRotation();
                boolean needNotify = false;

                // 检查设备方向是否改变
                if (lastRotation != rotation) {
                    lastRotation = rotation;
                    needNotify = true;
                }

                int next = 0;
                // Bucket examples: 100 gives 270, 180 gives 180, 250 gives 90, and angles below 60
                // or above 300 stay 0. The shared boundaries 140 and 220 match the earlier branch
                // first.
                if(orientation >= 60 && orientation <= 140)
                    next = 270;
                else if(orientation >= 140 && orientation <= 220)
                    next = 180;
                else if(orientation >= 220 && orientation <= 300)
                    next = 90;

                if(deviceOrientation != next) {
                    deviceOrientation = next;
                    needNotify = true;
                }

                if (needNotify) {
                    updateOrientation(orientations.get(rotation));
                }
            }

        };
    }

    public void start(Display display) {
        this.display = display;
        orientationListener.enable();

        final int rotation = display.getRotation();
        updateOrientation(orientations.get(rotation));
    }

    public void stop() {
        orientationListener.disable();
        display = null;
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    void updateOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
        // Reads deviceOrientation as last set by the listener, which stays 0 until a sensor event
        // updates it.
        final int sensitivity = orientationListener.canDetectOrientation()
                ? deviceOrientation
                : displayOrientation;
        setDisplayOrientation(displayOrientation, sensitivity);
    }

    public abstract void setDisplayOrientation(int displayOrientation, int sensitivity);

}
