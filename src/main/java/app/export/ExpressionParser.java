/*
 * Public parser whose parse method returns null for any builder, including an empty one.
 */
package app.export;

import app.model.ExpressionList;

public class ExpressionParser {

    public ExpressionParser() {
    }

    public ExpressionList parse(StringBuilder male) {
        return null;
    }
}
