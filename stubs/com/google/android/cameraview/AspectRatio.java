// Stand-in for the camera library's AspectRatio (com.google.android.cameraview, not served):
// a width:height ratio reduced by the greatest common divisor.
package com.google.android.cameraview;

public class AspectRatio {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        int a = Math.abs(x), b = Math.abs(y);
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a == 0 ? new AspectRatio(x, y) : new AspectRatio(x / a, y / a);
    }

    public float toFloat() {
        return (float) x / y;
    }

    public AspectRatio inverse() {
        return new AspectRatio(y, x);
    }
}
