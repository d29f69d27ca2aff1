/*
 * Operations to orient, size, crop and encode a JPEG image; BasicJpegTransformer stores them and
 * applies them in encodeJpeg.
 */
package imaging.jpeg;

import android.graphics.Rect;

public interface ImageTransformer {
    void rotate(int degrees);

    void setCropRect(Rect cropRect);

    byte[] encodeJpeg();

    int getWidth();

    void setTargetHeight(int outHeight);

    int getHeight();

    void setTargetWidth(int outWidth);

    void flipHorizontal();

    void flipVertical();

    int getTargetHeight();

    int getTargetWidth();
}
