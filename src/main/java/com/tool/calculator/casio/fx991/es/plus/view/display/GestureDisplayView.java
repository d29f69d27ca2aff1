/*
 * Formula display that turns touch gestures into cursor moves, clicks, long presses and pinch
 * zoom. onTouchEvent feeds events to a ScaleGestureDetector when zoom is on and to a
 * GestureDetectorCompat when gestures are on, with this view as the listener of both. A single tap
 * notifies the stored click listener and, if the cursor is enabled, moves the cursor to the
 * nearest symbol through handleTap and findClosestIndex. Scrolling to the cursor is requested by
 * setNeedsScrollToCursor and carried out on the next draw through the attached Scrollable.
 */
package com.tool.calculator.casio.fx991.es.plus.view.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import math.expr.token.Token;
import math.layout.parse.ParseContext;
import app.math.layout.render.geometry.Geometry;
import math.layout.view.LayoutElement;
import math.layout.view.BaseBox;
import math.layout.view.SymbolNode;
import app.view.Scrollable;
import app.editor.CursorMoveListener;

/**
 * A class that reacts and handles basic user interaction.
 *
 */
public class GestureDisplayView extends FormulaDisplayView implements
        GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener, CursorMoveListener {
    private boolean gestureEnabled = true;
    private boolean zoomEnabled = false;
    private OnClickListener clickListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetectorCompat touchHandler;
    private boolean scrollPending = false;
    private Scrollable scrollView;

    public GestureDisplayView(Context context) {
        super(context);
        init(context, null);
    }

    public GestureDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GestureDisplayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        touchHandler = new GestureDetectorCompat(context, this);
        scaleDetector = new ScaleGestureDetector(context, this);
        // enables keys event
        setFocusable(true);
    }

    /**
     * Tap coordinates are shifted by padding into the layout's own space. A tap past the right
     * edge of the content puts the cursor after the last token; otherwise the cursor goes just
     * after the nearest symbol, and it stays put if no symbol accepts a cursor.
     */
    private void handleTap(MotionEvent motionEvent) {
        if (rootLayout == null) return;

        int xCursor = (int) (motionEvent.getX() - getPaddingLeft());
        int yCursor = (int) (motionEvent.getY() - getPaddingTop());

        if (xCursor > rootLayout.getContentWidth()) {
            cursorIndex = tokens.size();

        } else {
            // res[0] holds the best distance so far and res[1] the token index found; -1 means no
            // candidate.
            int[] res = {Integer.MAX_VALUE, -1};

            findClosestIndex(rootLayout, 0, 0, xCursor, yCursor, res);
            if (res[1] != -1) {
                setCursorIndex(res[1] + 1);
            }

        }
        updateCursor();
        ack();
        invalidate();
    }

    /**
     * Find symbol closest to xCursor, yCursor
     *
     * @param layout   layout element
     * @param xOffset  offset
     * @param yOffset  offset
     * @param xCursor  x cursor
     * @param yCursor  y cursor
     * @param minCoord min dist from xCursor, yCursor found
     */
    private void findClosestIndex(BaseBox layout, int xOffset, int yOffset,
                                  int xCursor, int yCursor, int[] minCoord) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            LayoutElement el = layout.getChild(i);

            if (el instanceof BaseBox) {
                // Child boxes are searched with their left and top added to the offsets, so every
                // symbol is measured in root coordinates.
                findClosestIndex((BaseBox) el, xOffset + el.getLeft(),
                        yOffset + el.getTop(), xCursor, yCursor, minCoord);

            } else if (el instanceof SymbolNode) {
                Token token = ((SymbolNode) el).getToken();
                if (token == null) continue;
                if (token.getCanPutCursorAfter() || token.getCanPutCursorBefore()) {
                    // Each symbol is a vertical segment through its horizontal center, from top to
                    // bottom. Example: left 10, width 8, top 0, bottom 20 at zero offset give x =
                    // 14 from y 0 to 20, so a tap at (20, 5) is 6 away.
                    int xStart = xOffset + el.getLeft() + (el.getWidth() / 2);
                    int yStart = yOffset + el.getTop();
                    int xEnd = xOffset + el.getLeft() + (el.getWidth() / 2);
                    int yEnd = yOffset + el.getBottom();

                    double dist = Geometry.distanceToSegment(xStart, yStart, xEnd, yEnd, xCursor, yCursor);

                    // The strict comparison keeps the earlier symbol on ties.
                    if (minCoord[0] > dist) {
                        minCoord[0] = (int) dist;

                        minCoord[1] = token.getIndexInList();
                    }
                }
            }

        }
    }

    private void scrollToCursor() {
        int cursor = getCursor().getX();
        if (!getCursor().isVisible() || scrollView == null) return;
        Rect screenRect = new Rect();
        this.getGlobalVisibleRect(screenRect);
        // When the cursor is left of the visible area, the view scrolls so the cursor sits a third
        // of the width in, clamped at 0; e.g. cursor 500 and width 300 scroll to 400, and cursor
        // 50 scrolls to 0.
        if (cursor < scrollView.getScrollX()) {
            scrollView.smoothScrollTo(Math.max(0, (int) cursor - screenRect.width() / 3), this.getScrollY());
        } else if (cursor > scrollView.getScrollX() + screenRect.width()) {
            scrollView.smoothScrollTo((int) cursor + screenRect.width(), this.getScrollY());
        }
    }


    public void disableGestureDetector() {
        gestureEnabled = false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Returning true claims the gesture, so the detector keeps receiving the rest of it, which
        // taps and long presses need.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after super.onDraw, then clears the flag so each request scrolls once.
        if (scrollPending) {
            scrollToCursor();
            scrollPending = false;
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        // Exceptions from long-press handling are printed and kept from escaping the gesture
        // callback.
        try {
            handleLongPress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (gestureEnabled) {
            float scale = detector.getScaleFactor();

            // The new size is the current setting times this frame's scale factor, truncated; e.g.
            // 20 × 1.12 = 22.4 gives 22. It is saved to preferences, and the value read back from
            // there is applied.
            float fontSize = parseContext.getSetting(ParseContext.Setting.TEXT_SIZE);
            float origin = (fontSize * scale);

            int fontSizeInt = (int) (origin);
            preferences.setTextSize(fontSizeInt);
            setTextSize(preferences.getTextSize());
            this.invalidate();

        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // The listener is held here rather than passed to View, so it fires only from this tap
        // callback, that is, only while gestures are on.
        if (clickListener != null) {
            clickListener.onClick(this);
        }

        if (isCursorEnabled()) {
            handleTap(motionEvent);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Zoom and gestures can both see an event; when gestures are on, their result is returned
        // and View's own handling is skipped.
        if (zoomEnabled) scaleDetector.onTouchEvent(event);
        if (gestureEnabled) return touchHandler.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnableGestureDetector(boolean isEnable) {
        gestureEnabled = isEnable;
    }


    @Override
    public void setNeedsScrollToCursor() {
        scrollPending = true;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    @Override
    public void setScrollView(Scrollable scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void setZoomEnable(boolean b) {
        zoomEnabled = b;
    }

}
