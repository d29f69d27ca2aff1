/*
 * Signals a comma in the wrong place; both constructors end in the ParseException token
 * constructor, which marks the comma token as an error and keeps it for the message.
 */
package math.error.parse;

import math.expr.token.Token;

import java.io.DataInputStream;
import java.io.InvalidObjectException;

/**
 * Exception thrown when comma is misplaced in a function.
 */
public class MisplacedCommaException extends ParseException {

    /**
     * Supplies the fixed description text and delegates to the two-argument constructor.
     */
    public MisplacedCommaException(Token commaToken) {
        this("Misplace comma", commaToken);
    }

    public MisplacedCommaException(String message, Token commaToken) {
        super(message, commaToken);
    }

    public ArithmeticException arithmeticError;

    public Short emptyAbstractError() {
        return null;
    }

    public InvalidObjectException emptyAppendable() {
        return null;
    }

    protected RuntimeException runtimeError;

    public DataInputStream inputStream;

    private Process process;
}
