/*
 * Pairs two Size values fixed at construction, which the getters return unchanged.
 */
package camera.view.geometry;

import com.google.android.cameraview.Size;

import java.math.RoundingMode;
import java.nio.ShortBuffer;

public class SizePair {

    public RoundingMode roundingMode;
    private ShortBuffer buffer;
    /**
     * Final references; the constructor does no null check, so either may be null.
     */
    private final Size first;
    private final Size second;

    public SizePair(Size first, Size second) {
        this.first = first;
        this.second = second;
    }

    public Size getFirst() {
        return first;
    }

    public Size getSecond() {
        return second;
    }

}
