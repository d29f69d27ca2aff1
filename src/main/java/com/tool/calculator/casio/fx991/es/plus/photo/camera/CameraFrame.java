/*
 * Draws a crop frame centered in the view, with a translucent dark overlay outside it and L-shaped
 * handles at its four corners; the user drags a corner to resize the frame evenly about the
 * center. Corner positions live on the Anchor enum constants CENTER (top-left), END (top-right),
 * START (bottom-left) and BOTTOM (bottom-right), so they are shared state. updateCorners rewrites
 * them from cropWidth and cropHeight whenever the size changes. onSizeChanged sets the size limits
 * and places the corners first, onTouchEvent resizes and redraws, and getCropRect reports the
 * current frame.
 */
package com.tool.calculator.casio.fx991.es.plus.photo.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import camera.view.geometry.Anchor;
import app.camera.util.DensityUtils;

import com.soltavik.common.utils.ToastUtils;

public class CameraFrame extends View {
    /**
     * Solid white paint for the corner handles.
     */
    private Paint borderPaint;

    /**
     * Translucent black fill for the dimmed area outside the frame.
     */
    private Paint overlayPaint;
    /**
     * Largest frame size, set in onSizeChanged to the content area minus a 20dp margin on each
     * side; it stays zero until the first layout.
     */
    private int maxWidth;
    private int maxHeight;

    private int handleSize;
    //corner line length
    private int handleLength;
    //radius rounded corner
    private float cornerRadius;
    /**
     * Smallest frame size; it is applied after the max clamp, so it wins if the view is smaller
     * than it.
     */
    private int minWidth;
    private int minHeight;
    /**
     * Frame size captured at ACTION_DOWN. Each move computes the new size from this plus the total
     * drag distance, not step by step.
     */
    private int startWidth, startHeight;
    private int cropWidth;
    private int cropHeight;
    /**
     * Raw event coordinates at ACTION_DOWN, without the offsetY adjustment used for hit testing;
     * deltas are unaffected because both points share it.
     */
    private float touchDownX, touchDownY;
    //check if user are dragging
    private Anchor selectedCorner;
    //touch area for each corner
    private int touchSlop;
    /**
     * Vertical shift applied alike to drawing, hit testing and getCropRect; it is built as
     * dpToPx(0).
     */
    private int offsetY;

    /**
     * Each constructor calls initPaints, so the paints and sizes exist before the first layout.
     */
    public CameraFrame(Context context) {
        super(context);
        initPaints();
    }

    public CameraFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }


    public CameraFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * init paint
     */
    private void initPaints() {
        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(DensityUtils.dpToPx(7));

        overlayPaint = new Paint();
        overlayPaint.setColor(0x44000000);

        //************************SIZE*************************
        DensityUtils.initDensity(getContext());
        // cropWidth and cropHeight are the full frame size; updateCorners halves them around the
        // center.
        cropWidth = DensityUtils.dpToPx(291);
        cropHeight = DensityUtils.dpToPx(113);
        minWidth = DensityUtils.dpToPx(70);
        minHeight = DensityUtils.dpToPx(50);

        handleSize = DensityUtils.dpToPx(4);
        handleLength = DensityUtils.dpToPx(21);
        cornerRadius = DensityUtils.dpToPx(1.5f);
        touchSlop = DensityUtils.dpToPx(40);
        offsetY = DensityUtils.dpToPx(0);
    }

    /**
     * init corner bounds
     */
    private void updateCorners() {
        // Each corner sits half the frame size from the center. Integer division truncates toward
        // zero, so an odd width of 291 gives -145 and 145, and the frame spans 290.
        Anchor.CENTER.baseX = -cropWidth / 2;
        Anchor.END.baseX = cropWidth / 2;
        Anchor.START.baseX = -cropWidth / 2;
        Anchor.BOTTOM.baseX = cropWidth / 2;

        Anchor.CENTER.baseY = -cropHeight / 2;
        Anchor.END.baseY = -cropHeight / 2;
        Anchor.START.baseY = cropHeight / 2;
        Anchor.BOTTOM.baseY = cropHeight / 2;

        // The center comes from the full view size, so padding does not shift the frame.
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;

        // Recomputes each corner's handle and touch bounds from the center, handle thickness,
        // handle length and touch slop.
        Anchor.CENTER.updateBounds(cx, cy, handleSize, handleLength, touchSlop);
        Anchor.END.updateBounds(cx, cy, handleSize, handleLength, touchSlop);
        Anchor.START.updateBounds(cx, cy, handleSize, handleLength, touchSlop);
        Anchor.BOTTOM.updateBounds(cx, cy, handleSize, handleLength, touchSlop);
    }


    /**
     * draw corner
     *
     * @param corner     - corner point
     * @param canvas     - canvas to draw
     */
    void drawCorner(Anchor corner, Canvas canvas) {
        //horizontal line
        canvas.drawRoundRect(corner.horizontalBounds, cornerRadius, cornerRadius, borderPaint);
        //vertical line
        canvas.drawRoundRect(corner.verticalBounds, cornerRadius, cornerRadius, borderPaint);
    }

    /**
     * @return - return cropped rectangle
     */
    public Rect getCropRect() {
        // Left and top come from the top-left corner, right from the top-right corner and bottom
        // from the bottom-left corner, each shifted by offsetY as in onDraw.
        return new Rect(
                Anchor.CENTER.mX, Anchor.CENTER.mY + offsetY,
                Anchor.END.mX, Anchor.START.mY + offsetY);
    }

    /**
     * The overlay rectangles are allocated on every draw, hence the lint suppression.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // restore undoes the translate, so offsetY affects only this view's drawing.
        canvas.save();
        canvas.translate(0, offsetY);
        //draw dimmed area around the crop frame
        Rect topOverlayBounds = new Rect(0, 0, getWidth(), Anchor.CENTER.mY);
        // Top and bottom bands span the full width, while the left and right strips fill only the
        // space between them, so no area is dimmed twice.
        Rect bottomOverlayBounds = new Rect(0, Anchor.START.mY, getWidth(), getHeight());
        Rect leftOverlayBounds = new Rect(0, Anchor.CENTER.mY, Anchor.CENTER.mX, Anchor.START.mY);
        Rect rightOverlayBounds = new Rect(Anchor.END.mX, Anchor.END.mY, getWidth(), Anchor.START.mY);

        canvas.drawRect(topOverlayBounds, overlayPaint);
        canvas.drawRect(bottomOverlayBounds, overlayPaint);
        canvas.drawRect(leftOverlayBounds, overlayPaint);
        canvas.drawRect(rightOverlayBounds, overlayPaint);

        //draw corner
        drawCorner(Anchor.CENTER, canvas);
        drawCorner(Anchor.END, canvas);
        drawCorner(Anchor.START, canvas);
        drawCorner(Anchor.BOTTOM, canvas);
        canvas.restore();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a width of 1080 with no padding and 20dp at 3x density (60px) gives maxWidth
        // 1080 - 120 = 960.
        maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        maxWidth = maxWidth - ToastUtils.dpToPx(getContext(), 20) * 2;
        maxHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        maxHeight = maxHeight - ToastUtils.dpToPx(getContext(), 20)*2;

        // Recenters the corners for the new view size; without this, the shared Anchor values keep
        // the old center.
        updateCorners();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Hit tests subtract offsetY to match the shifted drawing; corners are checked in
                // a fixed order, and the first match wins where touch areas overlap.
                if (Anchor.CENTER.centerBounds.contains(event.getX(), event.getY() - offsetY))
                    selectedCorner = Anchor.CENTER;
                else if (Anchor.END.centerBounds.contains(event.getX(), event.getY() - offsetY))
                    selectedCorner = Anchor.END;
                else if (Anchor.START.centerBounds.contains(event.getX(), event.getY() - offsetY))
                    selectedCorner = Anchor.START;
                else if (Anchor.BOTTOM.centerBounds.contains(event.getX(), event.getY() - offsetY))
                    selectedCorner = Anchor.BOTTOM;

                // Consuming the down event is what brings the following move events to this view.
                // A miss falls through and returns false, so the rest of that gesture does not
                // come here.
                if (selectedCorner != null) {
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    startWidth = cropWidth;
                    startHeight = cropHeight;
                    return true;
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Releasing or cancelling ends the drag, and the frame keeps its last size.
                selectedCorner = null;
                break;
            }
        }

        if (selectedCorner != null) {
            // Both deltas are doubled because the frame stays centered, so the opposite edge moves
            // by the same amount; dragging the bottom-right corner 10px right adds 20px to the
            // width.
            float deltaX = event.getX() - touchDownX;
            float deltaY = event.getY() - touchDownY;

            // Dragging a top or left corner up or left gives a negative delta, which is subtracted
            // so the frame grows.
            if (selectedCorner == Anchor.CENTER) {
                cropWidth = (int) (startWidth - deltaX * 2);
                cropHeight = (int) (startHeight - deltaY * 2);

            } else if (selectedCorner == Anchor.END) {
                cropWidth = (int) (startWidth + deltaX * 2);
                cropHeight = (int) (startHeight - deltaY * 2);

            } else if (selectedCorner == Anchor.START) {
                cropWidth = (int) (startWidth - deltaX * 2);
                cropHeight = (int) (startHeight + deltaY * 2);

            } else if (selectedCorner == Anchor.BOTTOM) {
                cropWidth = (int) (startWidth + deltaX * 2);
                cropHeight = (int) (startHeight + deltaY * 2);
            }

            // Clamps to the max first, then the min: a 1000px request with maxWidth 960 becomes
            // 960, and a 40px request becomes minWidth, 70dp in pixels.
            cropWidth = Math.min(cropWidth, maxWidth);
            cropHeight = Math.min(cropHeight, maxHeight);

            cropWidth = Math.max(cropWidth, minWidth);
            cropHeight = Math.max(cropHeight, minHeight);
            // Repositions the corners and requests a redraw on every move of a drag.
            updateCorners();
            invalidate();

            return true;
        }

        // Events outside a drag go to the default handler, but false is returned either way.
        super.onTouchEvent(event);
        return false;
    }
}
