/*
 * Abstract base carrying an untyped list and two NIO buffers; its three methods return null and
 * read none of their arguments.
 */
package app.solver.model;

import app.dialog.FunctionsDialog;
import app.model.ArrayExpression;

import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.security.AccessControlContext;
import java.security.IdentityScope;
import java.security.KeyStoreSpi;
import java.security.PKCS12Attribute;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.util.ArrayList;
import java.util.HashMap;

abstract class SolverBase {
    /**
     * Raw list with no element type; volatile makes a newly assigned list reference visible to
     * other threads, not changes made inside the list.
     */
    volatile ArrayList items;
    volatile FloatBuffer floatBuffer;
    protected LongBuffer longBuffer;

    public FunctionsDialog getDialog(Signature signature, FunctionsDialog dialog, Security security, ArrayExpression expression) {
        return null;
    }

    final IdentityScope getIdentityScope(HashMap map, PublicKey key, PKCS12Attribute attribute, Exception exception) {
        return null;
    }

    protected KeyStoreSpi getKeyStore(AccessControlContext context, FloatBuffer buffer) {
        return null;
    }
}
