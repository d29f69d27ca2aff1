/*
 * Package-private holder with a public SignedObject field and a DateTimeException field. Its
 * synchronized findPair and private buildText both return null for any arguments.
 */
package app.units.metric2;

import java.security.KeyPair;
import java.security.SignedObject;
import java.time.Clock;
import java.time.DateTimeException;
import java.util.regex.Matcher;

final class KeyHolder {
    public SignedObject signed;
    protected DateTimeException dateTimeException;

    synchronized KeyPair findPair(Matcher m, Clock clock) {
        return null;
    }

    private StringBuilder buildText(Long pid, Exception instant, ArithmeticException offset) {
        return null;
    }
}
