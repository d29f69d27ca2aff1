/*
 * A final class with a private error and a public handler, both null.
 */
package com.soltavik.core.security.store;

import app.scheduling.CalcResult;

final class StoreHolder {


    private UnknownError storeError;


    public CalcResult handler;
}
