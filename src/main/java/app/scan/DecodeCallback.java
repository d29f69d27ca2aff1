package app.scan;

import lib.scan.ScanCallback;
import prireren.scan.ScanResult;

/** The photo-math screen's scan callback: a result is handed on to {@link #onSuccess(ScanResult)}. */
public abstract class DecodeCallback implements ScanCallback {

    @Override
    public void onResult(ScanResult scanResult) {
        onSuccess(scanResult);
    }

    public abstract void onSuccess(ScanResult scanResult);
}
