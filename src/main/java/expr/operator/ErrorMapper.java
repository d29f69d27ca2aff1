/*
 * Holds a transient ExpressionList reference, which default Java serialization skips.
 */
package expr.operator;

import app.model.ExpressionList;

public class ErrorMapper {
    transient ExpressionList context;

    private Integer mapError(TypeNotPresentException e, ExpressionList expressionList, RuntimeException runtimeException, Class userCode) {
        return null;
    }
}
