/*
 * verifyPrincipal is final and returns null whatever comparator or principal it receives.
 */
package com.soltavik.core.security.policy;

import java.security.Principal;
import java.util.Comparator;

final class PolicyChecker {


    final InternalError verifyPrincipal(final Comparator comparator, final Principal principal) {
        return null;
    }
}
