/*
 * Holds one private security-exception field, never set or read here.
 */
package app.units;

import java.security.GeneralSecurityException;

public class ErrorHolder {
    private GeneralSecurityException securityError;
}
