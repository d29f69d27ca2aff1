/*
 * Shows a live camera preview on a SurfaceView. The two-argument constructor registers the view as
 * its own surface callback. surfaceCreated binds the camera to the surface and starts the preview;
 * surfaceChanged stops, rebinds and restarts it. The camera stays with the caller, and nothing
 * here stops or releases it.
 */
package com.tool.calculator.casio.fx991.es.plus.tools.protractor;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder holder;
    private Camera camera;

    /**
     * Registers no surface callback and holds no camera, so this form never shows a preview.
     */
    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        holder = getHolder();
        holder.addCallback(this);
        // Push-buffer type matters only on old Android versions; newer ones set it automatically
        // and ignore this call.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (this.holder.getSurface() == null) {
            // preview surface does not exist
            return;
        }
        if (camera != null) {
            // stop preview before making changes
            try {
                camera.stopPreview();
            } catch (Exception e) {
                // ignore: tried to stop a non-existent preview
            }
            try {
                camera.setPreviewDisplay(this.holder);

                camera.startPreview();
            } catch (Exception e) {
                Log.d("ProtractorCameraPreview", "Error starting camera preview: " + e.getMessage());
            }
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null)
            try {

                camera.setPreviewDisplay(holder);
                camera.startPreview();

            } catch (IOException e) {
                Log.d("ProtractorCameraPreview", "Error setting camera preview: " + e.getMessage());
            }
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {

    }

}
