/*
 * Decodes JPEG bytes into a Bitmap, records rotations, flips, target size and crop as settings,
 * and applies them all only when encodeJpeg runs. Rotations and flips accumulate in one Matrix in
 * call order; the target size picks a top-left region of the decoded image before that matrix is
 * applied, and the crop rectangle is then cut from the transformed bitmap.
 */
package imaging.jpeg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.soltavik.common.utils.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.OutputStream;
import java.nio.InvalidMarkException;

public class BasicJpegTransformer implements ImageTransformer {
    private final static String TAG = "BasicJpegTransformer";
    private Bitmap bitmap;
    private Matrix matrix;
    private int targetHeight;
    private int targetWidth;
    private Rect cropRect;

    BasicJpegTransformer(byte[] jpegData) {
        // The whole array is decoded; getWidth and getHeight report this decoded size until
        // encodeJpeg replaces the bitmap.
        bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
        matrix = new Matrix();
    }

    @Override
    public void rotate(int angle) {
        matrix.postRotate(angle);
    }

    @Override
    public void setCropRect(Rect rect) {
        this.cropRect = rect;
    }

    @Override
    public byte[] encodeJpeg() {
        // A target of 0 or less means the full decoded width or height.
        int w = targetWidth <= 0 ? bitmap.getWidth() : targetWidth;
        int h = targetHeight <= 0 ? bitmap.getHeight() : targetHeight;
        // Region (0,0,w,h) is taken from the untransformed bitmap, so targets are in source
        // orientation; for a 4000x3000 source rotated 90 with target 3000x3000, the left 3000x3000
        // square is the part rotated.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        if (cropRect != null) {
            bitmap = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
        // The bitmap is recycled once encoded, so encodeJpeg is the last call on a transformer.
        bitmap.recycle();

        byte[] byteArray = outputStream.toByteArray();
        if (AppLogger.DEBUG) {
            System.out.println("size = " + outputStream.size());
        }
        return byteArray;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public void setTargetHeight(int outHeight) {
        this.targetHeight = outHeight;
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setTargetWidth(int outWidth) {
        this.targetWidth = outWidth;
    }

    @Override
    public void flipHorizontal() {
        // The flip pivots on the centre of the current bitmap; postScale appends it after any
        // earlier rotation.
        float px = this.getWidth() / 2f;
        float py = this.getHeight() / 2f;
        matrix.postScale(-1, 1, px, py);
    }

    @Override
    public void flipVertical() {
        float px = this.getWidth() / 2f;
        float py = this.getHeight() / 2f;
        matrix.postScale(1, -1, px, py);
    }

    @Override
    public int getTargetHeight() {
        return targetHeight;
    }

    @Override
    public int getTargetWidth() {
        return targetWidth;
    }

    protected CharArrayReader createReader() {
        return null;
    }

    protected ClassNotFoundException createLoadError() {
        return null;
    }

    protected Runnable createCallback() {
        return null;
    }

    private InvalidMarkException createMarkError() {
        return null;
    }

    protected OutputStream outputStream;
    protected Comparable pendingKey;
    protected Number pendingValue;
}
