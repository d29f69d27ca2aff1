package math.error.parse;

import app.format.dialog.MathJaxFragment;

import java.math.BigInteger;
import java.security.KeyException;
import java.util.regex.Matcher;

/**
 * Class to hold stub/dummy helper methods.
 */
final class ParseHelper {
    /**
     * Empty helper method.
     *
     * @return null.
     */
    static MathJaxFragment emptyResult() {
        return null;
    }

    public System systemRef;

    volatile BigInteger bigValue;

    transient KeyException keyError;

    private Matcher matcher;
}
