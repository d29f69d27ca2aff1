/*
 * Recognizes one image's bytes on a background thread and hands the outcome to a callback on the
 * main thread. The exception field carries any failure from doInBackground over to onPostExecute.
 */
package com.tool.calculator.casio.fx991.es.plus.photo;

import android.os.AsyncTask;

import lib.scan.ScanCallback;
import prireren.scan.PrirerenClient;
import prireren.scan.ScanResult;

class DecodeTask extends AsyncTask<byte[], Integer, ScanResult> {

    private ScanCallback callback;

    private Exception exception;

    DecodeTask(ScanCallback callback) {
        this.callback = callback;
    }

    @Override
    protected ScanResult doInBackground(byte[]... params) {
        try {
            return new PrirerenClient(params[0]).recognize();
        } catch (Exception e) {
            exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(ScanResult scanResult) {
        super.onPostExecute(scanResult);
        if (isCancelled()) {
            return;
        }

        if (callback != null) {
            if (scanResult != null) {
                callback.onResult(scanResult);
            } else {
                // Also reached when recognize returns null without throwing; the exception passed
                // is then null.
                callback.onError(exception);
            }
        }
    }
}
