/*
 * Signals an unmatched bracket; the constructor puts the bracket token's string form in the
 * description and passes the token up so ParseException marks it as an error.
 */
package math.error.parse;

import math.expr.token.Token;

import java.io.FileWriter;
import java.io.NotActiveException;

/**
 * Indicates that a bracket is unbalanced.
 */
public class UnbalancedBracketException extends ParseException {

    public UnbalancedBracketException(Token bracketToken) {
        super("A matching pair of brackets is not balanced. Error at bracket=" + bracketToken, bracketToken);
    }

    public FileWriter writer;

    private Number number;

    public Integer count;

    protected NotActiveException notActive;
}
