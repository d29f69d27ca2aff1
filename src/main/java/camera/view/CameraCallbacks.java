/*
 * Holds a listener registration hook whose add does nothing, plus two protected getters that each
 * return null.
 */
package camera.view;

public class CameraCallbacks {

    protected System getSystem() {
        return null;
    }

    public void add(CameraListener listener) {
    }

    protected ClassCircularityError getCircularityError() {
        return null;
    }

}
