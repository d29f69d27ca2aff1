package com.tool.calculator.casio.fx991.es.plus.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.settings.Settings;
import calc.graph.plot.CartesianFunction;
import calc.graph.plot.FunctionRoots;
import calc.graph.plot.FunctionTracer;
import calc.graph.plot.GraphFunction;
import calc.graph.plot.GraphItem;
import calc.graph.plot.GraphUtils;
import calc.graph.plot.Tangent;
import calc.graph.plot.TouchGraphItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The plot of the graph screen: a grid with axes and the graph items drawn over it. One finger
 * pans, two fingers zoom; in trace or tangent mode a touch picks the nearest function and the
 * tracer or tangent follows the finger. Roots and intersections of the functions y = f(x) are
 * marked on demand.
 */
public class GraphView extends GraphViewport {
    private static final double DEFAULT_RANGE = 10;

    private final List<GraphItem> items = new ArrayList<>();
    private final List<GraphItem> markers = new ArrayList<>();
    private final Paint gridPaint = new Paint();
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Settings settings;
    private boolean showRoots, showIntersections, traceEnabled, tangentEnabled;
    private boolean windowSet;
    private TouchGraphItem touchItem;
    private float lastX, lastY;
    private double lastPinch;
    private boolean moving;

    public GraphView(Context context) {
        this(context, null);
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setColor(Color.rgb(224, 224, 224));
        axisPaint.setColor(Color.DKGRAY);
        axisPaint.setStrokeWidth(GraphScale.STROKE_WIDTH / 2);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(GraphScale.TEXT_SIZE * 0.8f);
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
        invalidate();
    }

    public Settings getSettings() {
        return settings;
    }

    public void addItem(GraphItem item) {
        items.add(item);
        updateMarkers();
    }

    public List<GraphItem> getItems() {
        return items;
    }

    /** Removes every item and leaves the trace, tangent, roots and intersections off. */
    public void clear() {
        items.clear();
        markers.clear();
        touchItem = null;
        showRoots = showIntersections = traceEnabled = tangentEnabled = false;
        invalidate();
    }

    /** The window of x from -10 to 10, with y scaled alike and centred on the x axis. */
    public void resetWindow() {
        double ratio = getWidth() > 0 ? (double) getHeight() / getWidth() : 1;
        setWindow(-DEFAULT_RANGE, -DEFAULT_RANGE * ratio, DEFAULT_RANGE, DEFAULT_RANGE * ratio, 1, 1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!windowSet && w > 0 && h > 0) {
            windowSet = true;
            resetWindow();
        }
    }

    public boolean isShowRoots() {
        return showRoots;
    }

    /** @return false when roots are asked for and there is no function y = f(x) */
    public boolean setShowRoots(boolean show) {
        showRoots = show && !cartesianFunctions().isEmpty();
        updateMarkers();
        return showRoots || !show;
    }

    public boolean isShowIntersections() {
        return showIntersections;
    }

    /** @return false when intersections are asked for and there are fewer than two functions y = f(x) */
    public boolean setShowIntersections(boolean show) {
        showIntersections = show && cartesianFunctions().size() >= 2;
        updateMarkers();
        return showIntersections || !show;
    }

    public boolean isTraceEnabled() {
        return traceEnabled;
    }

    /** @return whether trace mode is on now; it cannot be when there is no function */
    public boolean setTraceEnabled(boolean enabled) {
        traceEnabled = enabled && !functions(false).isEmpty();
        if (traceEnabled) tangentEnabled = false;
        touchItem = null;
        invalidate();
        return traceEnabled;
    }

    public boolean isTangentEnabled() {
        return tangentEnabled;
    }

    /** @return whether tangent mode is on now; it cannot be when there is no function y = f(x) */
    public boolean setTangentEnabled(boolean enabled) {
        tangentEnabled = enabled && !functions(true).isEmpty();
        if (tangentEnabled) traceEnabled = false;
        touchItem = null;
        invalidate();
        return tangentEnabled;
    }

    /** The touch item of trace or tangent mode, once a function has been picked. */
    public TouchGraphItem getTouchItem() {
        return touchItem;
    }

    /** The marks of roots and intersections now shown. */
    public List<GraphItem> getMarkers() {
        return markers;
    }

    /** The plot as a picture of the view's size. */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }

    private List<CartesianFunction> cartesianFunctions() {
        List<CartesianFunction> result = new ArrayList<>();
        for (GraphItem item : items) {
            if (item instanceof CartesianFunction && ((CartesianFunction) item).getExpression() != null) {
                result.add((CartesianFunction) item);
            }
        }
        return result;
    }

    private List<GraphFunction> functions(boolean cartesianOnly) {
        List<GraphFunction> result = new ArrayList<>();
        for (GraphItem item : items) {
            if (item instanceof GraphFunction && ((GraphFunction) item).getExpression() != null
                    && (!cartesianOnly || item instanceof CartesianFunction)) {
                result.add((GraphFunction) item);
            }
        }
        return result;
    }

    private void updateMarkers() {
        markers.clear();
        List<CartesianFunction> functions = cartesianFunctions();
        if (showRoots) {
            for (CartesianFunction f : functions) {
                markers.add(new FunctionRoots(f, null));
            }
        }
        if (showIntersections) {
            for (int i = 0; i < functions.size(); i++) {
                for (int j = i + 1; j < functions.size(); j++) {
                    markers.add(new FunctionRoots(functions.get(i), functions.get(j)));
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
        boolean fast = moving;
        for (GraphItem item : items) {
            drawItem(item, canvas, fast);
        }
        for (GraphItem item : markers) {
            drawItem(item, canvas, fast);
        }
        if (touchItem != null) {
            drawItem(touchItem, canvas, fast);
        }
    }

    /** An item that cannot be drawn (an expression not yet given) is left out. */
    private void drawItem(GraphItem item, Canvas canvas, boolean fast) {
        try {
            item.draw(this, canvas, fast);
        } catch (RuntimeException ignored) {
        }
    }

    private void drawGrid(Canvas canvas) {
        double step = gridStep(getMaxX() - getMinX());
        for (double x = Math.ceil(getMinX() / step) * step; step > 0 && x <= getMaxX(); x += step) {
            int px = toPixelX(x);
            canvas.drawLine(px, 0, px, getHeight(), gridPaint);
            if (Math.abs(x) > step / 2) {
                canvas.drawText(label(x), px + 2, clamp(toPixelY(0) + labelPaint.getTextSize(), getHeight() - 2), labelPaint);
            }
        }
        step = gridStep(getMaxY() - getMinY());
        for (double y = Math.ceil(getMinY() / step) * step; step > 0 && y <= getMaxY(); y += step) {
            int py = toPixelY(y);
            canvas.drawLine(0, py, getWidth(), py, gridPaint);
            if (Math.abs(y) > step / 2) {
                canvas.drawText(label(y), clamp(toPixelX(0) + 4, getWidth() - labelPaint.measureText(label(y))), py - 2, labelPaint);
            }
        }
        canvas.drawLine(toPixelX(0), 0, toPixelX(0), getHeight(), axisPaint);
        canvas.drawLine(0, toPixelY(0), getWidth(), toPixelY(0), axisPaint);
    }

    private static float clamp(float value, float max) {
        return Math.max(0, Math.min(value, max));
    }

    private static String label(double value) {
        double rounded = Math.round(value * 1e6) / 1e6;
        return rounded == Math.rint(rounded) ? String.valueOf((long) rounded) : String.valueOf(rounded);
    }

    /** 1, 2 or 5 times a power of ten, giving about ten grid lines over the range. */
    static double gridStep(double range) {
        double raw = range / 10;
        if (!(raw > 0) || Double.isInfinite(raw)) return 0;
        double power = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / power;
        return (fraction < 1.5 ? 1 : fraction < 3.5 ? 2 : fraction < 7.5 ? 5 : 10) * power;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (traceEnabled || tangentEnabled) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touchItem = pick(event);
            }
            if (touchItem != null) {
                touchItem.onTouch(new GraphScale(this), event);
                invalidate();
            }
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                moving = true;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastPinch = GraphUtils.getPinchDistance(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    double pinch = GraphUtils.getPinchDistance(event);
                    if (lastPinch > 0 && pinch > 0) {
                        zoom(lastPinch / pinch);
                    }
                    lastPinch = pinch;
                } else {
                    pan(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                lastPinch = 0;
                // the finger that stays goes on panning from where it is
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moving = false;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Moves the window by a drag of dx, dy pixels. */
    public void pan(float dx, float dy) {
        double gx = dx * (getMaxX() - getMinX()) / Math.max(1, getWidth());
        double gy = dy * (getMaxY() - getMinY()) / Math.max(1, getHeight());
        setWindow(getMinX() - gx, getMinY() + gy, getMaxX() - gx, getMaxY() + gy, getXScale(), getYScale());
    }

    /** Scales the window about its centre; a factor below 1 zooms in. */
    public void zoom(double factor) {
        double cx = (getMinX() + getMaxX()) / 2, cy = (getMinY() + getMaxY()) / 2;
        double hx = (getMaxX() - getMinX()) / 2 * factor, hy = (getMaxY() - getMinY()) / 2 * factor;
        setWindow(cx - hx, cy - hy, cx + hx, cy + hy, getXScale(), getYScale());
    }

    /** The tracer or tangent of the function whose curve passes nearest the touch. */
    private TouchGraphItem pick(MotionEvent event) {
        GraphScale scale = new GraphScale(this);
        double x = scale.toX(event.getX());
        GraphFunction best = null;
        double bestDistance = Double.MAX_VALUE;
        for (GraphFunction function : functions(tangentEnabled)) {
            double distance;
            try {
                distance = Math.abs(toPixelY(function.evaluate(x)) - event.getY());
            } catch (RuntimeException e) {
                continue;
            }
            if (Double.isNaN(distance)) distance = Double.MAX_VALUE / 2;
            if (best == null || distance < bestDistance) {
                best = function;
                bestDistance = distance;
            }
        }
        if (best == null) return null;
        return tangentEnabled ? new Tangent(best) : new FunctionTracer(best);
    }
}
