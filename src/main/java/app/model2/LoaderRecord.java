/*
 * Extends Base with a public ClassLoader. Its ThreadLocal getter returns null.
 */
package app.model2;

import app.unitpicker.Base;

public class LoaderRecord extends Base {
    public ClassLoader classLoader;

    public ThreadLocal getThreadLocal() {
        return null;
    }
}
