package math.error;

/**
 * Exception that will be thrown when evaluating an expression occurs an error.
 */
public class EvaluationException extends MathException {

    public EvaluationException(String message) {
        super(message);
    }

    public EvaluationException(org.matheclipse.parser.client.math.MathException cause) {
        super(cause);
    }

    /**
     * Empty method.
     *
     * @return null.
     */
    private Number emptyAbstractError() {
        return null;
    }
}
