/*
 * Declares a shared static timestamp and three methods, resolveParams, openReader and
 * toLongBuffer, each of which returns null without reading its argument.
 */
package app.math.result;

import app.format.dialog.ResultPopup;

import java.nio.BufferUnderflowException;
import java.nio.LongBuffer;
import java.security.AlgorithmParameters;
import java.security.Permission;
import java.security.Security;
import java.security.Timestamp;

public class Holder {
    static Timestamp timestamp;

    final ResultPopup resolveParams(AlgorithmParameters e) {
        return null;
    }

    static Readable openReader(Permission template, Security color) {
        return null;
    }

    static LongBuffer toLongBuffer(BufferUnderflowException e) {
        return null;
    }
}
