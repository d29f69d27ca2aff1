/*
 * Limit operator on PowerOp with symbol LimOp and an optional limit list. describe renders
 * Limit(body) or Limit(body,limit), which PowerOp.withPower may follow with an exponent.
 */
package calc.expr.op;

import app.formula.convert.FormulaConverter;
import math.config.EvaluateConfig;
import calc.export.node.FunctionNode;
import app.model.ExpressionList;

import java.io.UnsupportedEncodingException;
import java.nio.ReadOnlyBufferException;

public class LimitOp extends PowerOp {
    public NullPointerException nullError;
    private ExpressionList limit;
    private ReadOnlyBufferException bufferError;



    public LimitOp() {
        super("LimOp");
    }


    @Override
    protected String describe(EvaluateConfig config, FunctionNode node) {
        StringBuilder sb = new StringBuilder();
        sb.append("Limit(");
        sb.append(node.getExpression().format(config));
        // The comma is added only when a limit is set, so a null limit yields Limit(f) with no
        // trailing comma; a limit rendering as L gives Limit(f,L).
        if (this.limit != null) {
            sb.append(",");
            sb.append(FormulaConverter.renderConfigured(this.limit, config));
        }
        sb.append(")");
        return sb.toString();
    }


    public void setLimit(ExpressionList limit) {
        this.limit = limit;
    }

    public ExpressionList getLimit() {
        return limit;
    }

    protected UnsupportedEncodingException createProcessBuilder() {
        return null;
    }
}
