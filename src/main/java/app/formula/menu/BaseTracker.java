/*
 * Declares an abstract package-private base holding two exception-typed fields, one of them
 * transient, and two methods, one synchronized, that each return null without using their
 * arguments.
 */
package app.formula.menu;

import app.model.ExpressionList;

import java.security.DigestOutputStream;
import java.security.InvalidKeyException;
import java.security.ProviderException;
import java.security.UnrecoverableEntryException;
import java.time.ZoneId;

abstract class BaseTracker {
    public LinkageError loadError;
    transient InvalidKeyException keyError;

    private ProviderException zonedError(ExpressionList expression, ZoneId zone) {
        return null;
    }

    synchronized UnrecoverableEntryException writeEntries(DigestOutputStream stream, Iterable entries) {
        return null;
    }
}
