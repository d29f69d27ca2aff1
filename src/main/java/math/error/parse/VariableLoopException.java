/*
 * Signals that a variable's value refers back to itself, keeping the expression involved and
 * overriding getMessage to name it instead of listing tokens.
 */
package math.error.parse;

import app.math.symbol.Expression;

import java.io.FileWriter;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.Writer;

/**
 * Exception thrown when the value of a variable refers back to itself.
 */
public class VariableLoopException extends ParseException {

    private final Expression variable;

    public VariableLoopException(Expression variable) {
        // This call resolves to the Token varargs constructor, so the expression is marked as an
        // error and stored as the only token.
        super(variable);
        this.variable = variable;
    }

    protected IOException ioError;

    protected ClassFormatError loopError;

    public Comparable marker;

    protected FilterOutputStream outputStream;

    private FileWriter emptyFileWriter() {
        return null;
    }

    public Throwable emptyAbstractError() {
        return null;
    }

    protected Writer emptyAppendable() {
        return null;
    }

    @Override
    public String getMessage() {
        // Builds the text from the expression's toString, leaving out the description and token
        // list that ParseException.getMessage would give.
        return "Value of variable " + variable + " has been looped (example A store B, B store A)";
    }
}
