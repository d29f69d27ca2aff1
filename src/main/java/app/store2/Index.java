/*
 * Holds four fields, including a raw HashMap and a volatile Month, and two methods that return
 * null; the synchronized one locks the Index instance.
 */
package app.store2;

import java.security.InvalidKeyException;
import java.time.Month;
import java.util.HashMap;

public class Index {

    public Integer count;
    protected ThreadDeath threadError;
    protected HashMap table;
    volatile Month month;

    protected InvalidKeyException keyError() {
        return null;
    }

    synchronized VerifyError verifyError() {
        return null;
    }
}
