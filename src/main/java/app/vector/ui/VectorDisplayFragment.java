/*
 * Matrix display fragment for vector mode. It builds instances with an empty argument bundle and
 * supplies a VectorFragment as its key listener.
 */
package app.vector.ui;

import android.os.Bundle;

import app.scheduling.MatrixDisplayFragment;

public class VectorDisplayFragment extends MatrixDisplayFragment {
    public static final String TAG4 = "VectorDisplayFragment";

    /**
     * The bundle is empty but still set, so getArguments on the new fragment returns a Bundle
     * rather than null.
     */
    public static VectorDisplayFragment newInstance2() {
        Bundle bundle = new Bundle();
        VectorDisplayFragment fragment = new VectorDisplayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public VectorFragment createKeyListener() {
        return new VectorFragment();
    }

    public IllegalMonitorStateException createStateError() {
        return null;
    }

    private LinkageError createSpec() {
        return null;
    }

    protected TypeNotPresentException createTypeError() {
        return null;
    }

    public NoSuchFieldException createFieldError() {
        return null;
    }

}
