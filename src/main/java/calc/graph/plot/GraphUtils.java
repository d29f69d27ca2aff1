/*
 * Static helpers for measuring the distance between two touch pointers and for rejecting NaN or
 * infinite values during plotting and root finding.
 */
package calc.graph.plot;

import android.view.MotionEvent;

import java.io.LineNumberReader;
import java.io.ObjectStreamException;

public class GraphUtils {
    /**
     * Returns the straight-line distance between pointers 0 and 1. If reading either pointer
     * throws, NaN is returned, so callers must check for it.
     */
    public static double getPinchDistance(MotionEvent event) {
        try {
            float dx = event.getX(0) - event.getX(1);
            float dy = event.getY(0) - event.getY(1);
            return Math.sqrt(dx * dx + dy * dy);
        } catch (Throwable e) {
            return Double.NaN;
        }
    }

    static boolean isValid(double value) {
        return !isInvalid(value);
    }

    static boolean isInvalid(double value) {
        return Double.isNaN(value) || Double.isInfinite(value);
    }

    public LineNumberReader getLineNumberReader() {
        return null;
    }

    protected ObjectStreamException getObjectStreamException() {
        return null;
    }
}
