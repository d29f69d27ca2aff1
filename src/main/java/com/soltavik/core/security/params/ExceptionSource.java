/*
 * syncError takes the instance lock and returns a local variable that is always null.
 */
package com.soltavik.core.security.params;

import java.security.KeyException;

abstract class ExceptionSource {


    synchronized KeyException syncError() {
        KeyException tempResource = null;
        return tempResource;
    }
}
