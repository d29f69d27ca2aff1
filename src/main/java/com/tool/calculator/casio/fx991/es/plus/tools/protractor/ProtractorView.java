/*
 * Draws a half-circle protractor dial and, when enabled, a needle from its centre toward the last
 * touch, reporting the needle angle in degrees to a listener. onTouchEvent records the touch and
 * requests a redraw. onDraw runs drawDial, which builds the dial path once per size, draws it with
 * labels, then computes the needle. onSizeChanged drops the cached path so the next draw rebuilds
 * it.
 */
package com.tool.calculator.casio.fx991.es.plus.tools.protractor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

public class ProtractorView extends View {
    private Paint fillPaint;
    /**
     * Raw pixels, not dp.
     */
    private int strokeWidth = 2;
    private TextPaint textPaint;
    private boolean drawIndicator = false;
    /**
     * Last touch in view pixels; both start at 0, so enabling the needle before any touch points
     * it toward the top-left corner with a value below 90.
     */
    private float touchX;
    private float touchY;
    private Paint accentPaint;
    private float scale;
    private ProtractorValueChangedListener valueListener;
    /**
     * Cached arc, centre circle, baseline, vertical line and ticks; null means rebuild on the next
     * draw.
     */
    private Path protractorPath;

    public ProtractorView(Context context) {
        super(context);
        initPaints(context);
    }

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ProtractorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    private void initPaints(Context context) {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.STROKE);

        // Copies the dial paint, so it keeps anti-aliasing and stroke style, then takes the accent
        // colour, a 3 dp width and a black shadow.
        accentPaint = new Paint(fillPaint);
        accentPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        accentPaint.setStrokeWidth(dpToPx(3));
        accentPaint.setStrokeCap(Paint.Cap.ROUND);
        accentPaint.setShadowLayer(dpToPx(1), 0, 0, Color.BLACK);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(spToPx(16));
        textPaint.setShadowLayer(dpToPx(1), 0, 0, Color.BLACK);
    }

    private void drawDial(Canvas canvas) {
        // The longer side is always treated as the width. Example: 1000 × 600 px with 16 dp = 48
        // px puts the centre at (500, 552) with radius min(500, 504) = 500.
        int width = Math.max(getWidth(), getHeight());
        int height = Math.min(getWidth(), getHeight());

        float padding = dpToPx(16);
        Point center = new Point(width / 2, (int) (height - padding));

        float radius = Math.min(width / 2, (height - 2 * padding));
        if (protractorPath == null) {
            protractorPath = new Path();
            RectF arcRectF = new RectF(center.x - radius, center.y - radius,
                    center.x + radius, center.y + radius);
            // Screen y grows downward, so sweeping from 180 to 360 degrees draws the upper half.
            protractorPath.addArc(arcRectF, 180, 180);
            protractorPath.addCircle(center.x, center.y, padding, Path.Direction.CCW);

            protractorPath.moveTo(center.x - radius, center.y);
            protractorPath.lineTo(center.x + radius, center.y);
            protractorPath.moveTo(center.x, center.y);
            protractorPath.lineTo(center.x, center.y - radius);


            // Ticks run inward from the rim: radius/18 for each degree, 1.5× that every 5°, 2×
            // every 10°, about 27.8, 41.7 and 55.6 px for radius 500. Adding 180 puts dial 0 at
            // the left end and 180 at the right.
            float dialCircleWidth = radius / 18;
            float innerRadius = radius - dialCircleWidth;
            for (int degree = 0; degree <= 180; degree++) {
                float angle = degree + 180;
                protractorPath.moveTo(center.x + (float) (innerRadius * Math.cos(Math.toRadians(angle))), center.y + (float) (innerRadius * Math.sin(Math.toRadians(angle))));
                protractorPath.lineTo(center.x + (float) (radius * Math.cos(Math.toRadians(angle))), center.y + (float) (radius * Math.sin(Math.toRadians(angle))));
            }
            innerRadius = radius - 3 * dialCircleWidth / 2;
            for (int degree = 0; degree <= 180; degree += 5) {
                float angle = degree + 180;
                protractorPath.moveTo(center.x + (float) (innerRadius * Math.cos(Math.toRadians(angle))), center.y + (float) (innerRadius * Math.sin(Math.toRadians(angle))));
                protractorPath.lineTo(center.x + (float) (radius * Math.cos(Math.toRadians(angle))), center.y + (float) (radius * Math.sin(Math.toRadians(angle))));
            }
            innerRadius = radius - 2 * dialCircleWidth;
            for (int degree = 0; degree <= 180; degree += 10) {
                float angle = degree + 180;
                protractorPath.moveTo(center.x + (float) (innerRadius * Math.cos(Math.toRadians(angle))), center.y + (float) (innerRadius * Math.sin(Math.toRadians(angle))));
                protractorPath.lineTo(center.x + (float) (radius * Math.cos(Math.toRadians(angle))), center.y + (float) (radius * Math.sin(Math.toRadians(angle))));
            }

        }
        canvas.drawPath(protractorPath,
                fillPaint);
        // Labels sit at the inner end of the 10-degree ticks, counting from 0 at the left to 180
        // at the right.
        float labelRadius = radius - radius / 18 * 2;

        for (int degree = 0; degree <= 180; degree += 10) {
            drawLabel(canvas, center, degree + 180, "" + degree, labelRadius);
        }

        if (drawIndicator) {
            float line_x;
            float line_y;
            double value;
            // atan2 of the horizontal offset and the height above the centre gives the angle from
            // vertical, turned into a value from the left baseline. Examples: a touch straight
            // right gives 180, up-right at 45° gives 135, straight left gives 0. Touches below the
            // centre go past 180 or below 0.
            if (touchX == center.x) {
                value = 90;

                line_x = touchX;
                line_y = (float) (center.y - radius);
            } else if (touchX > center.x) {
                double lineAngle = Math.atan2((double) touchX - center.x, (double) center.y - touchY);
                value = 90 + Math.toDegrees(lineAngle);

                // The needle always ends on the rim in the touch direction, whatever the touch
                // distance.
                line_x = (float) (center.x + radius * Math.sin(lineAngle));
                line_y = (float) (center.y - radius * Math.cos(lineAngle));
            } else {
                double lineAngle = Math.atan2((double) center.x - touchX, (double) center.y - touchY);
                value = 90 - Math.toDegrees(lineAngle);

                line_x = (float) (center.x - radius * Math.sin(lineAngle));
                line_y = (float) (center.y - radius * Math.cos(lineAngle));
            }

            canvas.drawLine(center.x, center.y, line_x, line_y, accentPaint);
            // Called on every redraw while the needle is shown, from inside drawing, not only when
            // the value changes.
            if (valueListener != null) {
                valueListener.onAngleChanged((float) value);
            }
        }

    }

    /**
     * Rotating by angle + 90 at the rim point makes the text tangent and upright at the top; the
     * half-width and line-height offsets centre it and place it toward the centre.
     */
    private void drawLabel(Canvas canvas, Point p, float angleDegree, String drawableLabel, float radius) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float line_height = fm.bottom - fm.top + fm.leading;
        float x = (float) (p.x + radius * Math.cos(Math.toRadians(angleDegree)));
        float y = (float) (p.y + radius * Math.sin(Math.toRadians(angleDegree)));
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(angleDegree + 90);
        canvas.drawText(drawableLabel, -textPaint.measureText(drawableLabel) / 2, line_height, textPaint);
        canvas.restore();
    }

    private void drawOverlay(Canvas canvas) {
    }

    public float spToPx(float sp) {
        Resources r = getContext().getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics());
    }

    public float dpToPx(float dp) {
        Resources r = getContext().getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float bigScreenWidth = 1000f;
        scale = Math.max(canvas.getWidth(), canvas.getHeight()) / bigScreenWidth;
        drawDial(canvas);
        drawOverlay(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        protractorPath = null;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Records the position for every action, up and cancel included, then redraws.
        touchX = event.getX();
        touchY = event.getY();
        invalidate();
        return super.onTouchEvent(event);
    }

    public void setDrawIndicator(boolean drawIndicator) {
        boolean refresh = drawIndicator != this.drawIndicator;
        this.drawIndicator = drawIndicator;
        if (refresh) {
            invalidate();
        }
    }

    public void setValueChangedListener(ProtractorValueChangedListener valueChangedListener) {
        this.valueListener = valueChangedListener;
    }

    /**
     * Receives the needle angle in degrees, 0 at the left end of the baseline and 180 at the
     * right.
     */
    public interface ProtractorValueChangedListener {
        void onAngleChanged(float value);
    }
}
