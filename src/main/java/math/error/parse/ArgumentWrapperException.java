package math.error.parse;

import math.error.MathException;

/**
 * Wraps a parser error as a {@link MathException}.
 */
public class ArgumentWrapperException extends MathException {

    public ArgumentWrapperException(org.matheclipse.parser.client.SyntaxError e) {
        super(e);
    }

    protected ArithmeticException emptyAbstractError() {
        return null;
    }
}
