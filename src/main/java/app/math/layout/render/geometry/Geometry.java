package app.math.layout.render.geometry;

/** Plane geometry the formula display uses to find the symbol nearest a touch. */
public class Geometry {
    private Geometry() {
    }

    /** Distance from point (px, py) to the segment from (x1, y1) to (x2, y2). */
    public static double distanceToSegment(double x1, double y1, double x2, double y2, double px, double py) {
        double dx = x2 - x1, dy = y2 - y1;
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0 ? 0 : ((px - x1) * dx + (py - y1) * dy) / lengthSquared;
        t = Math.max(0, Math.min(1, t));
        return Math.hypot(px - (x1 + t * dx), py - (y1 + t * dy));
    }
}
