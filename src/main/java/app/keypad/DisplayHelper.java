/*
 * Public helper with no state; each of its four methods, including the private getCombiner,
 * returns null without reading its parameters.
 */
package app.keypad;

import app.ui2.Cache;
import app.format.dialog.ResultPopup;

import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.security.DomainCombiner;
import java.util.Collections;

public class DisplayHelper {

    private DomainCombiner getCombiner() {
        return null;
    }


    public Cache createDisplayConfig(Object obj,
                                     InternalError internalError,
                                     Appendable appendable,
                                     ArrayStoreException exc) {
        return null;
    }


    final MappedByteBuffer mapBuffer(LongBuffer dstBuffer,
                                     ArrayIndexOutOfBoundsException exc) {
        return null;
    }

    /**
     * java.util.Collections cannot be instantiated, so null is the only value this return type can
     * take.
     */
    final Collections buildCollections(ResultPopup resultPopup,
                                       InterruptedException exc,
                                       IncompatibleClassChangeError err,
                                       IndexOutOfBoundsException excc) {
        return null;
    }


}
