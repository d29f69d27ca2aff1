/*
 * Final class with two static fields shared by all instances, a volatile error field, and
 * createPolicy, which returns null for any day.
 */
package app.ads2;

import java.nio.ByteOrder;
import java.security.KeyManagementException;
import java.security.PolicySpi;
import java.time.DayOfWeek;

final class PolicyHolder {
    static ByteOrder byteOrder;
    static KeyManagementException keyError;
    volatile EnumConstantNotPresentException lastError;

    
    public PolicySpi createPolicy(DayOfWeek week) {
        return null;
    }
}
