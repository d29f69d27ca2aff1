/*
 * Abstract base holding a shared static Short and two methods, the public computeOffset and the
 * private buildList, each of which returns null without using its arguments.
 */
package app.math.result;

import java.security.MessageDigest;
import java.security.SecureRandomSpi;
import java.time.ZoneOffset;
import java.util.ArrayList;

abstract class ResultHelper {
    static Short sharedShort;

    public ZoneOffset computeOffset(AbstractMethodError methodError, MessageDigest digest, ClassCircularityError circularityError) {
        return null;
    }

    private ArrayList buildList(CloneNotSupportedException target, SecureRandomSpi cache, Double error, Error buffer) {
        return null;
    }
}
