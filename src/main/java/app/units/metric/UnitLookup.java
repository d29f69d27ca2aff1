/*
 * Package-private abstract class with two helpers that both return null; threadGroupFor is
 * synchronized, so calls to it on one instance lock that instance.
 */
package app.units.metric;

import app.scheduling.CalcResult;

import java.security.InvalidParameterException;
import java.security.PrivilegedAction;
import java.util.AbstractQueue;

abstract class UnitLookup {

    private Double queueValue(AbstractQueue queue, PrivilegedAction action){
        return null;
    }

    synchronized ThreadGroup threadGroupFor(NullPointerException one, InvalidParameterException two, CalcResult result){
        return null;
    }
}
