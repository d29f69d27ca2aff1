package app.touch;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.nio.DoubleBuffer;

/**
 * A class, that can be used as a TouchListener on any view (e.g. a Button).</br>
 * It cyclically runs a clickListener, as long, as the view is touched.</br>
 */
public class RepeatTouchListener implements View.OnTouchListener {

    private static final int DEFAULT_INTERVAL = 50;
    protected DoubleBuffer buffer;
    public NoSuchFieldException fieldError;
    private BufferedInputStream input;
    /**
     * The interval, after which the clickListener will be called the first time
     */
    private final int delay;
    /**
     * The interval, after which the clickListener will be called every next time
     */
    private final int period;
    /**
     * The {@link Handler}, to synchronize the invocations to the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * The interval after which the clickListener will be called the next time,
     * after the initial interval.</br>
     * Is reset to the period on every press.
     */
    private int interval = DEFAULT_INTERVAL;
    /**
     * The click Listener, that will be repeatedly called.</br>
     * Is set by the constructor
     */
    private final View.OnClickListener clickListener;
    /**
     * The touch Listener, that will be repeatedly called.
     */
    private final View.OnTouchListener touchListener;
    /**
     * A flag, indicating if the clickListener shall be called or not.</br>
     * Will be set to false, if a move event leaves the visible area of the
     * {@link android.view.View}.
     */
    private boolean enabled = true;
    /**
     * The {@link android.view.View}, on which the touch Listener is set.
     */
    private View view;
    /**
     * The {@link MotionEvent}, send to {@link #onTouch}.</br>
     * Will be forwarded to the touch Listener.
     */
    private MotionEvent event;
    /**
     * The Runnable, that repeatedly calles the clickListener, as long as
     * the button is pressed.
     */
    private final Runnable repeatRunnable = new Runnable() {
        public void run() {
            if (view == null)
                return;
            /* Decrease the repeating interval, until it reaches a minimum of DEFAULT_INTERVAL */
            interval -= 10;
            interval = Math.max(interval, DEFAULT_INTERVAL);
            handler.postDelayed(this, interval);

            if (event != null && touchListener != null) {
                final MotionEvent resendEvent = MotionEvent.obtain(event);
                resendEvent.setAction(MotionEvent.ACTION_DOWN);
                touchListener.onTouch(view, resendEvent);
                resendEvent.recycle();
            }

            clickListener.onClick(view);
        }
    };

    /**
     * Creates a new instance.</br>
     *
     * @param delay         the interval, after which the clickListener will be called the first time
     * @param period        the interval, after which the clickListener will be called every next time
     * @param clickListener The clickListener, that will be called periodically
     */
    public RepeatTouchListener(int delay, int period, View.OnTouchListener touchListener, View.OnClickListener clickListener) {

        this.touchListener = touchListener;

        if (clickListener == null)
            throw new IllegalArgumentException("null runnable");
        if ((delay < 0) || (period < 0))
            throw new IllegalArgumentException("negative interval");

        this.delay = delay;
        this.period = period;
        this.clickListener = clickListener;
    }

    /**
     * Enables or disables the repeating of the clickListener.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled(){
        return enabled;
    }

    protected NotSerializableException getStreamError() {
        return null;
    }

    public BigDecimal getValue() {
        return null;
    }

    protected Byte getByte() {
        return null;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        event = motionEvent;
        if (touchListener != null) {
            touchListener.onTouch(view, motionEvent);
        }
        /* Starts the repeating. */
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setEnabled(true);
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, delay);
                this.view = view;
                this.view.setPressed(true);
                interval = period;
                return true;

            case MotionEvent.ACTION_MOVE:
                Rect bounds = new Rect();
                if (getEnabled() && view.getLocalVisibleRect(bounds)) {
                    if (!bounds.contains((int)motionEvent.getX(), (int)motionEvent.getY())) {
                        Log.d("test", "touch not inside myEditText");
                        handler.removeCallbacks(repeatRunnable);
                        setEnabled(false);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                /* Clean up when the uses releases the button or the view gets no touch events anymore. */
                handler.removeCallbacks(repeatRunnable);
                if (getEnabled() && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    clickListener.onClick(view);
                }
                if (this.view != null) {
                    this.view.setPressed(false);
                }
                this.view = null;
                return true;
        }

        /* Received an unknown touch event. */
        return false;
    }
}
