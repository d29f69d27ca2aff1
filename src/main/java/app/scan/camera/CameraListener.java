package app.scan.camera;

/** Marks a screen that receives the camera's results of type T. */
public interface CameraListener<T> {
}
