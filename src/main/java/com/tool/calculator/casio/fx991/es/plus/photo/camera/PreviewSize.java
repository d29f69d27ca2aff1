/*
 * Camera preview whose callback receives this PreviewSize rather than the base camera view;
 * setCallback wraps the given callback in a base callback that forwards the opened, closed and
 * picture events.
 */
package com.tool.calculator.casio.fx991.es.plus.photo.camera;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.cameraview.CameraView;

/**
 * The camera preview of the photo-math screen: the camera view, with a callback that names this view.
 */
public class PreviewSize extends CameraView {

    public interface Callback {
        void onCameraOpened(PreviewSize cameraView);

        void onPictureTaken(PreviewSize cameraView, byte[] data);

        void onCameraClosed(PreviewSize cameraView);
    }

    public PreviewSize(Context context) {
        super(context);
    }

    public PreviewSize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewSize(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(final Callback callback) {
        // Goes through addCallback, so each call registers another forwarding adapter alongside
        // any added before.
        addCallback(new CameraView.Callback() {
            @Override
            public void onCameraOpened(CameraView cameraView) {
                callback.onCameraOpened(PreviewSize.this);
            }

            @Override
            public void onCameraClosed(CameraView cameraView) {
                callback.onCameraClosed(PreviewSize.this);
            }

            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                // The picture bytes are passed on exactly as the base view delivered them.
                callback.onPictureTaken(PreviewSize.this, data);
            }
        });
    }

    /**
     * True while the camera is open.
     */
    public boolean isReady() {
        return isCameraOpened();
    }
}
