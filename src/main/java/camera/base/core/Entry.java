package camera.base.core;

/** An entry of the camera's geometry helpers (a parameter type of ShapeUtils). */
public class Entry {
}
