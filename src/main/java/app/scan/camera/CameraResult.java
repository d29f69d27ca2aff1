package app.scan.camera;

/** A result of the camera screen. */
public class CameraResult {
}
