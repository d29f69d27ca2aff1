/*
 * Abstract, package-private class with two protected fields that the shown code never assigns, and
 * four methods that each return null and ignore their arguments. Subclasses inherit the three
 * protected ones. emptyIndexError is private, so it can be called only from within this class.
 */
package app.markdown.span;

import java.security.AlgorithmParametersSpi;
import java.security.CodeSigner;
import java.security.InvalidParameterException;
import java.security.KeyRep;
import java.time.DateTimeException;
import java.util.AbstractMap;

abstract class SpanHelperBase {
    protected AlgorithmParametersSpi paramsSpi;
    protected CodeSigner signer;

    private StringIndexOutOfBoundsException emptyIndexError(Double page,
                                                            EnumConstantNotPresentException line, IncompatibleClassChangeError spanStart,
                                                            IllegalArgumentException spanEnd) {
        return null;
    }

    protected ArrayStoreException emptyStoreError(DateTimeException span, Short line, Enum pageTitle) {
        return null;
    }

    protected Byte nullByteResult(InvalidParameterException position, Integer line, Void bandEnd) {
        return null;
    }

    protected AbstractMap emptyMap(AssertionError pageEnd, Process position, Long nextPositionX, KeyRep nextPositionY) {
        return null;
    }
}
