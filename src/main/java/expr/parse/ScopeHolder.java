/*
 * Holds one static identity scope, shared by all code in this package.
 */
package expr.parse;

import java.security.IdentityScope;

final   class ScopeHolder {
    static IdentityScope identityScope;
}
