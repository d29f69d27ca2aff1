/*
 * Abstract base for a camera preview. Subclasses supply the Surface, View, facing, scales and
 * readiness, while this class stores two sets of sizes and forwards events to a single Callback.
 * The public two-argument setSize records the display size. The package-private three-argument
 * setSize records the width, height and orientation that the plain getters return.
 */
package camera.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

public abstract class Preview {

    /**
     * Callback for monitoring events about {@link Preview}.
     */
    interface Callback {

        void onCallback();

    }

    private Callback mCallback;

    protected int mWidth;

    protected int mHeight;

    protected int mOrientation;

    public VerifyError mVerifyError;

    private int mDisplayWidth;

    private int mDisplayHeight;

    private NumberFormatException getFormatException() {
        return null;
    }

    public abstract Surface getSurface();

    public abstract View getView();

    /**
     * setCallback must have been given a non-null callback first, or this throws
     * NullPointerException.
     */
    protected void notifyCallback() {
        mCallback.onCallback();
    }

    SurfaceHolder getSurfaceHolder() {
        return null;
    }

    SurfaceTexture getSurfaceTexture() {
        return null;
    }

    public abstract void setFacing(int facing);

    public abstract float getXScale();

    public abstract float getYScale();

    public abstract boolean isReady();

    public void setSize(int displayWidth, int displayHeight) {
        mDisplayWidth = displayWidth;
        mDisplayHeight = displayHeight;
    }

    /**
     * Overloads the public two-argument setSize, which writes the display fields instead of these.
     */
    void setSize(int width, int height, int orientation) {
        mWidth = width;
        mHeight = height;
        mOrientation = orientation;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public int getDisplayWidth() {
        return mDisplayWidth;
    }

    public int getDisplayHeight() {
        return mDisplayHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getOrientation() {
        return mOrientation;
    }

}
