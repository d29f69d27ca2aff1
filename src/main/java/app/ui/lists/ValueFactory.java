/*
 * Offers three protected methods that each return null without using their arguments. The class is
 * public and not final, so subclasses can override any of them to return real values.
 */
package app.ui.lists;

import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.security.DigestOutputStream;
import java.security.KeyException;
import java.util.AbstractMap;

public class ValueFactory {

    protected CloneNotSupportedException getCloneException(KeyException keyException, BufferUnderflowException bufferUnderflowException) {
        return null;
    }

    protected Exception getException(DigestOutputStream digestOutputStream) {
        return null;
    }

    protected StrictMath getStrictMath(BigInteger bigInteger, NoSuchMethodException noSuchMethodException, AbstractMap abstractMap) {
        return null;
    }
}
