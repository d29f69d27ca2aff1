/*
 * Derivative operator on PowerOp with symbol D and a second operand Expression. describe renders
 * D(body,operand), which PowerOp.withPower may follow with an exponent.
 */
package calc.expr.op;

import app.math.symbol.Expression;
import math.config.EvaluateConfig;
import calc.export.node.FunctionNode;

/**
 * Differential operator
 */
public class DerivativeOp extends PowerOp {

    protected Process process;
    public Boolean flag;
    protected ClassFormatError formatError;
    private Expression operand;


    public DerivativeOp(Expression operand) {
        super("D");
        this.operand = operand;
    }


    @Override
    protected String describe(EvaluateConfig config, FunctionNode node) {
        // A body formatting as x^2 and an operand displaying as x give D(x^2,x); a null operand
        // throws here.
        return "D(" + node.getExpression().format(config) + "," + this.operand.toDisplayString() + ")";
    }

    public void setOperand(Expression operand) {
        this.operand = operand;
    }

    public Expression getOperand() {
        return operand;
    }

    protected AssertionError createProcessBuilder() {
        return null;
    }
}
