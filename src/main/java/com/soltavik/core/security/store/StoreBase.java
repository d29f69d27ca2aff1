/*
 * Holds a marker, a private listener and a static epoch, all starting null.
 */
package com.soltavik.core.security.store;

import java.time.YearMonth;

public class StoreBase {


    transient NullPointerException nullMarker;


    private Runnable listener;


    static YearMonth epoch;
}
