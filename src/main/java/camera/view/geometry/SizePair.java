package camera.view.geometry;

import com.google.android.cameraview.h_2;

import java.math.RoundingMode;
import java.nio.ShortBuffer;

public class SizePair {

    public RoundingMode roundingMode;
    private ShortBuffer buffer;
    private final h_2 first;
    private final h_2 second;

    public SizePair(h_2 first, h_2 second) {
        this.first = first;
        this.second = second;
    }

    public h_2 getFirst() {
        return first;
    }

    public h_2 getSecond() {
        return second;
    }

}
