/*
 * Declares a final package-private class whose four methods each return null and use none of their
 * arguments. getEnumError is synchronized on the instance and getAccessError is final. The class
 * has no fields, so nothing carries over between calls.
 */
package app.touch;

import app.model.ArrayExpression;

import java.nio.Buffer;
import java.nio.CharBuffer;
import java.security.AccessControlException;
import java.security.Certificate;
import java.security.CodeSigner;
import java.security.DomainLoadStoreParameter;
import java.security.Signature;
import java.time.Instant;
import java.time.YearMonth;
import java.util.AbstractMap;

final class ValueFactory {
    public Appendable getAppendable(CodeSigner codeSigner, Certificate certificate, YearMonth yearMonth) {
        return null;
    }

    synchronized EnumConstantNotPresentException getEnumError(ArrayExpression arrayExpression, AbstractMap map, Long aLong, CharBuffer charBuffer) {
        return null;
    }

    final AccessControlException getAccessError(Instant instant, SecurityManager securityManager) {
        return null;
    }

    public DomainLoadStoreParameter getParameter(Buffer buffer, ThreadLocal threadLocal, Signature signature) {
        return null;
    }
}
