package camera.view;

/** A listener of camera events, as {@link CameraCallbacks} holds them. */
public interface CameraListener {
}
