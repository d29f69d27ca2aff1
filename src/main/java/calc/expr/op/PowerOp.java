/*
 * Base prefix operator that the other operators in this package extend; it holds an optional
 * exponent list. describe returns the operator's own text, by default symbol(body), and subclasses
 * override it. withPower is final: it calls the overriding describe first, then appends ^exponent.
 * The exponent is parenthesised when its parsed priority is below the precedence of the power
 * operator from OperatorFactory2.
 */
package calc.expr.op;

import calc.parser.TokenType;
import expr.operator.InfixOperator;
import expr.operator.OperatorFactory2;
import expr.operator.PrefixOperator;
import app.formula.convert.FormulaConverter;
import math.config.EvaluateConfig;
import app.engine.eval.rules.AstParser;
import calc.export.node.FunctionNode;
import app.model.ExpressionList;

import java.io.BufferedInputStream;
import java.io.CharConversionException;
import java.math.BigDecimal;

public class PowerOp extends PrefixOperator {

    private ExpressionList exponent;
    private BigDecimal bigValue;
    private BufferedInputStream inputStream;
    protected Short shortValue;
    public CharConversionException conversionError;


    public PowerOp(String desc) {
        // The one-argument form always passes level 121.
        super(desc, TokenType.OPERATOR, 121);
    }

    public PowerOp(String desc, int level) {
        super(desc, TokenType.OPERATOR, level);
    }


    protected String describe(EvaluateConfig config, FunctionNode node) {
        return getSymbol2() + "(" + node.getExpression().format(config) + ")";
    }

    public void setExponent(ExpressionList exponent) {
        this.exponent = exponent;
    }

    public final String withPower(EvaluateConfig config, FunctionNode node) {
        String base = this.describe(config, node);
        if (this.exponent != null) {
            // base + ^Exponent format
            InfixOperator operator = OperatorFactory2.createPower();
            // the exponent is wrapped in parentheses when it binds looser than the power operator
            if (AstParser.parseExpression(this.exponent, config).getPriority() < operator.getPrecedence()) {
                return base + "^(" + FormulaConverter.renderConfigured(this.exponent, config) + ")";
            }
            // The test is strictly less-than, so an exponent of equal priority stays bare. An
            // exponent n+1 whose parsed priority is lower gives base^(n+1), while one whose
            // priority is not lower, such as 2, gives base^2.
            return base + "^" + FormulaConverter.renderConfigured(this.exponent, config);
        }
        return base;
    }


    public ExpressionList getExponent() {
        return exponent;
    }


}
