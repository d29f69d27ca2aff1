package lib.scan;

import prireren.scan.ScanResult;

/** Receives the outcome of a recognition request. */
public interface ScanCallback {
    void onResult(ScanResult scanResult);

    void onError(Exception e);
}
