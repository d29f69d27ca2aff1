/*
 * Formats a constant or variable expression node as engine input text. String constants print by
 * their display text, except CONST_E under the JSX engine. Other constants, and variables that
 * have a non-empty replacement and are not kept by the config, are replaced by their evaluated
 * tokens, parsed again and formatted inside parentheses. Before that substitution, a depth-first
 * walk over the replacement rejects any variable that refers back to one already on its path.
 * requiresParens and usesFractions look at the replacement only when it is a single token.
 */
package calc.export.node;

import math.config.EvaluateConfig;
import math.error.parse.VariableLoopException;
import app.engine.eval.rules.AstParser;
import calc.parser.TokenType;
import app.math.symbol.ConstantExpression;
import app.math.symbol.Expression;
import math.expr.token.Token;
import app.model.ExpressionList;

import java.util.Stack;

public class ConstVarNodeWrapper extends ExprNode<Expression> {
    private static final String nodeTypeName = "ConstVarNode";
    public NoSuchFieldException lastError;

    public ConstVarNodeWrapper(Expression expression) {
        super(expression);
    }

    @Override
    public String format(EvaluateConfig config) {
        if (value instanceof ConstantExpression) {
            if (((ConstantExpression) value).isStringConstant()) {
                // Only CONST_E with a non-null engine is special: JSX gets the literal "(EULER)",
                // while SYMJA and any other engine fall through to the display string.
                if (value.getType() == TokenType.CONST_E && config.getEngine() != null) {
                    switch (config.getEngine()) {
                        case JSX:
                            return "(EULER)";
                        case SYMJA:
                            return value.toDisplayString();
                    }
                }
                return value.toDisplayString();
            } else {
                //for special constants, wrap into parentheses
                return parenthesize(config);
            }
        } else {
            ExpressionList replacement = value.evaluate();
            // A variable stays symbolic when the config keeps its name or when evaluating it
            // yields nothing to substitute.
            if (config.shouldKeepVariable(value.getName()) || replacement.isEmpty()) {
                return value.toString();
            } else {
                return parenthesize(config);
            }
        }
    }

    private String parenthesize(EvaluateConfig config) {
        // Checks for cycles before parsing the replacement, so a looping definition throws
        // VariableLoopException instead of being substituted.
        checkCycles();
        ExpressionList replacement = value.evaluate();
        return "(" + AstParser.parseExpression(replacement, config).format(config) + ")";
    }

    private void checkCycles() {
        ExpressionList replacement = value.evaluate();
        Stack<String> trace = new Stack<>();
        // The trace starts with this node's own name, so a direct self-reference is caught on the
        // first level of the walk.
        trace.push(value.getName());
        if (hasCycle(trace, replacement)) {
            throw new VariableLoopException(value);
        }
    }

    @Override
    public boolean requiresParens(EvaluateConfig config) {
        // True only for an unkept variable whose replacement is exactly one constant token;
        // evaluate() may run up to three times per call.
        return !config.shouldKeepVariable(getValue().getName())
                && getValue().evaluate().size() == 1
                && getValue().evaluate().first().isConstant();
    }

    @Override
    public boolean usesFractions(EvaluateConfig config) {
        return !config.shouldKeepVariable(getValue().getName())
                && getValue().evaluate().size() == 1
                && getValue().evaluate().first().isConversion();
    }

    @Override
    public String toString() {
        return value.toString();
    }

    /**
     * Checks whether a variable refers back to one already in the trace
     *
     * @param trace       - trace of variables
     * @param expressions - expression to be converted
     * @return true if cycle found
     */
    private boolean hasCycle(Stack<String> trace, ExpressionList expressions) {
        // The name is pushed before recursing and popped after, so the trace holds only the
        // current path. For a→b→a the inner a is found and true is returned. Two sibling
        // references to b are not a cycle, because b is popped before the second one is checked.
        // The trace is left unpopped after true is returned, since the walk stops there.
        for (Token e : expressions) {
            if (e instanceof Expression) {
                Expression expression = (Expression) e;
                if (trace.contains(expression.getName())) {
                    return true;
                }
                trace.push(expression.getName());
                if (hasCycle(trace, expression.evaluate())) {
                    return true;
                }
                trace.pop();
            }
        }
        return false;
    }
}
