/*
 * Turns captured JPEG bytes into a cropped, resized JPEG that matches the on-screen frame. crop
 * feeds the bytes to a transform pipeline and sets its aspect ratio from the preview size. It then
 * sets the resize mode from the frame's crop rectangle and full size before running the transform.
 */
package com.tool.calculator.casio.fx991.es.plus.photo;

import android.graphics.Rect;
import android.util.Log;

import imaging.jpeg.JpegTransformPipeline;
import camera.view.geometry.SizePair;

import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.Size;
import com.tool.calculator.casio.fx991.es.plus.photo.camera.CameraFrame;
import com.tool.calculator.casio.fx991.es.plus.photo.camera.PreviewSize;

public class PictureCropper {

    private final byte[] jpegData;

    private final PreviewSize previewSize;

    private final CameraFrame frame;

    PictureCropper(PreviewSize previewSize, byte[] jpegData, CameraFrame frame) {
        this.previewSize = previewSize;
        this.jpegData = jpegData;
        this.frame = frame;
    }

    public byte[] crop() {

        Log.d("class_sFBUZtZrNyBQyHNSqOinolMYsYqrPv", "onPictureTaken " + jpegData.length);

        JpegTransformPipeline mImageUtils = new JpegTransformPipeline(jpegData);

        mImageUtils.setAspectRatio(AspectRatio.of(
                previewSize.getWidth(),
                previewSize.getHeight())
        );


        // Crop region relative to the full frame size
        Rect cropRect = frame.getCropRect();

        // The pair holds the crop rectangle's dimensions first and the frame's full dimensions
        // second; only cropRect's width and height are passed, not its offsets.
        mImageUtils.setResizeMode(
                new SizePair(new Size(cropRect.width(), cropRect.height()),
                        new Size(frame.getWidth(), frame.getHeight())));

        return mImageUtils.transform();
    }

}
