/*
 * Holds one AuthProvider field; its only method returns null.
 */
package app.keyboard;

import java.security.AuthProvider;

final class ProviderHolder
{
    protected AuthProvider authProvider;

    strictfp OutOfMemoryError getMemoryError() {
        return null;
    }
}
