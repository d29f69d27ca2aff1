/*
 * Evaluates a formula numerically and converts the real result from a source unit into a target
 * unit. It returns the converted value as a one-number expression result. Validation, the unit
 * check, rendering with the config, evaluation by the symbolic engine and conversion happen in
 * that order. Any step can throw and abort the calculation.
 */
package app.unitconverter.display;

import app.engine.eval.Calculator;
import math.config.EvaluateConfig;
import math.error.EvaluationException;
import math.error.parse.ParseException;
import app.math.result.CalculationResult;
import app.math.result.ExpressionResult;
import app.formula.convert.FormulaConverter;
import app.formula.convert.FormulaValidator;
import parser.token.NumberToken;
import math.expr.token.Token;
import app.model.ExpressionList;
import app.unit.ConversionUnit;

import java.io.BufferedOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

public class UnitConversionCalculator {
    protected BufferedOutputStream output;

    public static CalculationResult calculate(
            ExpressionList expr, EvaluateConfig config, ConversionUnit srcUnit, ConversionUnit targetUnit) {
        FormulaValidator.validate(expr);
        // Units are checked only after the expression is validated, so a malformed expression is
        // reported ahead of missing units.
        if (srcUnit == null || targetUnit == null) {
            throw new ParseException("Source and target units must be selected before calculating");
        }
        String formula = FormulaConverter.renderConfigured(expr, config);

        ExprEvaluator evaluator = Calculator.getInstance().getEvaluator();
        // F.N asks the engine for a numeric approximation instead of an exact symbolic form, so
        // the result can be read as a decimal below.
        IExpr evaluated = evaluator.eval(F.N(evaluator.parse(formula)));

        // Complex and non-numeric results are rejected here, before the serialised value reaches
        // the BigDecimal constructor.
        if (!evaluated.isReal()) {
            throw new EvaluationException("Result is not a real number");
        }

        BigDecimal sourceValue = new BigDecimal(FormulaConverter.serializeTree(evaluated));
        // The source unit's converter is given the target's converter and returns the value
        // expressed in target units.
        BigDecimal targetValue = srcUnit.getConverter().convert(sourceValue, targetUnit.getConverter());
        Token[] tokens = new Token[1];
        tokens[0] = new NumberToken(targetValue);
        // The result expression holds one token: the converted number.
        ExpressionList tokenList = new ExpressionList(tokens);
        return new ExpressionResult(tokenList);
    }

    protected UnsupportedEncodingException getEncodingError() {
        return null;
    }

    public NoSuchMethodError getMethodError() {
        return null;
    }
}
