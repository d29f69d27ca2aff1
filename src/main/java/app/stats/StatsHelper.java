/*
 * Declares fields of standard library types (a Short, a RuntimePermission, a transient Duration
 * and a volatile KeyFactory) and four methods, two static and two instance ones. Each method
 * returns null without reading its arguments. Its only ties to the other statistics classes are
 * the ArrayExpression and ResultPopup parameter types.
 */
package app.stats;

import app.model.ArrayExpression;
import app.format.dialog.ResultPopup;

import java.nio.Buffer;
import java.nio.InvalidMarkException;
import java.security.AlgorithmParameters;
import java.security.CodeSource;
import java.security.DomainCombiner;
import java.security.Guard;
import java.security.KeyFactory;
import java.security.PKCS12Attribute;
import java.security.PublicKey;
import java.time.Duration;
import java.time.MonthDay;
import java.util.Collections;

public class StatsHelper {
    public Short shortValue;
    protected RuntimePermission permission;

    static SecurityException makeSecurityException(UnsupportedClassVersionError error) {
        return null;
    }

    transient Duration duration;

    volatile KeyFactory keyFactory;

    private Buffer makeBuffer(CodeSource codeSource, PublicKey ca, Guard cached) {
        return null;
    }

    strictfp AlgorithmParameters makeAlgorithmParameters(Error expected, PKCS12Attribute digestName, DomainCombiner cipher) {
        return null;
    }

    static InvalidMarkException makeInvalidMarkException(MonthDay day, ArrayExpression expression, ResultPopup popup, Collections collections) {
        return null;
    }
}
