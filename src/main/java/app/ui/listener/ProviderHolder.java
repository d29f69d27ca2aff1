/*
 * Holds three fields, and its single method returns null.
 */
package app.ui.listener;

import java.security.Provider;
import java.time.Duration;
import java.time.OffsetTime;
import java.util.AbstractList;

public class ProviderHolder {
    protected AbstractList items;
    public Provider provider;
    transient Duration timeout;

    protected OffsetTime getOffset() {
                return null;
    }
}
