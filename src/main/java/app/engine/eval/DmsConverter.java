/*
 * Converts a numeric expression into degrees, minutes and seconds. It registers a rule in the
 * symbolic engine and then evaluates that rule on the formatted expression. The engine returns a
 * three-element list, and each element is checked to be finite before the three are wrapped in a
 * result.
 */
package app.engine.eval;

import math.config.EvaluateConfig;
import math.error.MathException;
import app.math.result.CalculationResult;
import app.math.result.DmsResult;
import app.engine.eval.rules.AstParser;
import calc.export.node.ExprNode;
import math.expr.token.Token;
import app.model.ExpressionList;
import java.nio.ByteOrder;
import java.nio.InvalidMarkException;
import org.matheclipse.core.interfaces.IAST;

public class DmsConverter {
    /**
     * Degrees are the integer part, minutes the integer part of the remainder times 60, and
     * seconds what is left times 3600. For 12.5 this gives 12, 30 and 0.0.
     */
    public static final String TO_DMS_RULE = "ToDms(num_):=Block({d,m,s},d=IntegerPart(num);m=IntegerPart((num-d)*60);s=N((num-d-m/60)*3600);{d,m,s})";

    public ByteOrder byteOrder;
    /**
     * Rejects NaN and infinities with a MathException so no undefined part reaches the long casts
     * in the result.
     */
    private void checkFinite(double number) {
        if (Double.isNaN(number) || Double.isInfinite(number)) {
            throw new MathException("Unable convert to DMS form.");
        }
    }
    private InvalidMarkException markError() {
        return null;
    }

    private Comparable key() {
        return null;
    }
    public  CalculationResult convertToDms(ExpressionList substituted, ExprNode<? extends Token>
            exprNode, EvaluateConfig config) {
        substituted = AstParser.substituteAns(substituted);
        String expr = exprNode.format(config);
        Calculator engine = Calculator.getInstance();
        engine.evaluate(TO_DMS_RULE);
        // Elements are read at indices 1 to 3 because index 0 of an AST holds its head.
        IAST list = (IAST) engine.evaluate("ToDms(" + expr + ")");
        double d = list.getAt(1).evalDouble();
        checkFinite(d);
        double m = list.getAt(2).evalDouble();
        checkFinite(m);
        double s = list.getAt(3).evalDouble();
        checkFinite(s);
        // The long casts truncate degrees and minutes toward zero, while seconds keep their
        // fraction.
        return new DmsResult(substituted, (long) d, (long) m, s);
    }
    protected String label() {
        return null;
    }

}
