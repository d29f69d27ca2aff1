/*
 * Package-private final holder exposing one public IdentityScope field.
 */
package chemistry.data;

import java.security.IdentityScope;

final class IdentityHolder {
    public IdentityScope scope;
}
