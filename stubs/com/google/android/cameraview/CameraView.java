// Stand-in for the camera library's CameraView (com.google.android.cameraview, not served; the camera
// device is not rebuilt). start() "opens" the camera when the picture file exists; takePicture() hands
// the bytes of that file to the callbacks. The file is named by the system property
// "cameraview.picture" (a test sets it to an image it made).
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private boolean opened;
    private int flash;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static File pictureFile() {
        String name = System.getProperty("cameraview.picture");
        return name == null ? null : new File(name);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        File file = pictureFile();
        if (file == null || !file.isFile()) {
            throw new IllegalStateException("no camera");
        }
        opened = true;
        for (Callback c : callbacks) c.onCameraOpened(this);
    }

    public void stop() {
        if (opened) {
            opened = false;
            for (Callback c : callbacks) c.onCameraClosed(this);
        }
    }

    public boolean isCameraOpened() {
        return opened;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public void takePicture() {
        if (!opened) {
            throw new IllegalStateException("camera not opened");
        }
        final byte[] data;
        try {
            data = Files.readAllBytes(pictureFile().toPath());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (Callback c : callbacks) c.onPictureTaken(CameraView.this, data);
            }
        });
    }
}
