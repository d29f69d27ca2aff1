/*
 * Holds a private policy, a security error and one static action shared by instances.
 */
package com.soltavik.c.a.policy.store;

import java.security.Policy;
import java.security.PrivilegedExceptionAction;

final class PolicyHolder {
    private Policy policy;
    private SecurityException securityError;


    static PrivilegedExceptionAction action;
}
