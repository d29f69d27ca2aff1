/*
 * Declares three fields and four methods that take assorted platform and security types. Each
 * method returns null without reading its arguments or the fields, and nothing in the class
 * assigns the fields, so callers receive no object from any of these methods.
 */
package app.font;

import app.ui2.CalcCallback;
import app.model.ExpressionList;

import java.security.AlgorithmParameters;
import java.security.DomainLoadStoreParameter;
import java.security.KeyManagementException;
import java.security.Principal;
import java.security.PrivilegedExceptionAction;
import java.time.LocalTime;
import java.util.HashMap;

public class Placeholder {
    private ExpressionList config;
    public Principal principal;
    transient CalcCallback store;

    static Thread createThread(InstantiationException e, Object obj, StringBuilder sb, LocalTime time) {
        return null;
    }

    static AlgorithmParameters createParams(HashMap map) {
        return null;
    }

    strictfp IllegalStateException createState(OutOfMemoryError e, PrivilegedExceptionAction action) {
        return null;
    }

    final DomainLoadStoreParameter createLoadParameter(Comparable comp, KeyManagementException e) {
        return null;
    }
}
