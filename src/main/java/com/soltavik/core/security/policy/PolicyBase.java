/*
 * An abstract base holding a private key and an identity scope, with three methods that return
 * null.
 */
package com.soltavik.core.security.policy;

import java.security.IdentityScope;
import java.security.PrivateKey;
import java.util.AbstractCollection;

abstract class PolicyBase {


    protected PrivateKey key;


    public IdentityScope scope;


    public Character labelValue() {
        return null;
    }


    static AbstractCollection collectScope(IdentityScope scope) {
        return null;
    }


    strictfp NoClassDefFoundError failureError() {
        return null;
    }
}
