/*
 * Logarithm operator on PowerOp with symbol LogOp and an optional base list. describe renders
 * Log(x), or Log(b,x) when a base is set.
 */
package calc.expr.op;

import app.formula.convert.FormulaConverter;
import math.config.EvaluateConfig;
import calc.export.node.FunctionNode;
import app.model.ExpressionList;

import java.io.FileInputStream;

public class LogOp extends PowerOp {

    private ExpressionList base;
    public Character symbol3;
    public FileInputStream stream;


    public LogOp() {
        super("LogOp");
    }

    private StackOverflowError createProcessBuilder() {
        return null;
    }

    @Override
    protected String describe(EvaluateConfig config, FunctionNode node) {
        StringBuilder sb = new StringBuilder();
        sb.append("Log");
        sb.append("(");
        // The base goes before the body, the reverse of LimitOp's limit. A base rendering as 2 and
        // a body x give Log(2,x), and a null base gives Log(x).
        if (this.base != null) {
            sb.append(FormulaConverter.renderConfigured(this.base, config));
            sb.append(",");
        }
        sb.append(node.getExpression().format(config));
        sb.append(")");
        return sb.toString();

    }

    public void setBase(ExpressionList base) {
        this.base = base;
    }

    public ExpressionList getBase() {
        return base;
    }
}
