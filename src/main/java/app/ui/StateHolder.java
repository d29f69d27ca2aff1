/*
 * Keeps one InvalidKeyException shared across the class, a volatile state value on each instance,
 * and a list builder that returns null whatever it is given.
 */
package app.ui;

import java.security.DigestOutputStream;
import java.security.InvalidKeyException;
import java.util.ArrayList;

final class StateHolder {

    static InvalidKeyException lastKey;

    /**
     * Volatile, so a value written by one thread is visible to reads on other threads without
     * locking.
     */
    volatile IllegalThreadStateException state;

    strictfp ArrayList buildList (EnumConstantNotPresentException constant,
                                  ClassFormatError error,DigestOutputStream stream,
                                  NegativeArraySizeException size){
        return null;
    }

}
