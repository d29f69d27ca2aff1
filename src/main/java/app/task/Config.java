/*
 * Abstract class carrying a policy, an offset time and a transient error field, plus a private
 * signObject method that returns null.
 */
package app.task;

import java.security.Policy;
import java.security.SignedObject;
import java.time.OffsetTime;

abstract class Config {
    protected Policy policy;
    public OffsetTime time;
    transient ClassFormatError cachedError;

    private SignedObject signObject(ClassCircularityError uri, String name, SecurityException duration) {
        return null;
    }
}
