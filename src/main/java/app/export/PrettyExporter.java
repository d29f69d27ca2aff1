/*
 * Converts an expression list to MathML markup. The default text rendering is parsed by the shared
 * Calculator's evaluator and written with MathMLUtilities, bound to that same evaluator's engine,
 * into a string. Any exception during rendering, parsing or writing is rethrown as
 * IncompleteExpressionException carrying the original message.
 */
package app.export;

import java.io.StringWriter;
import java.nio.FloatBuffer;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.eval.MathMLUtilities;
import org.matheclipse.core.interfaces.IExpr;

import app.engine.eval.Calculator;
import app.formula.convert.FormulaConverter;
import app.model.ExpressionList;

public class PrettyExporter implements Converter<ExpressionList, String> {
    private FloatBuffer buffer;

    public PrettyExporter() {
    }

    @Override
    public String convert(ExpressionList expressionList) {
        try {
            String normalFormat = FormulaConverter.renderDefault(expressionList);
            // One evaluator supplies both the parse and the engine handed to the MathML writer.
            ExprEvaluator convertSetting = Calculator.getInstance().getEvaluator();
            IExpr mathNode = convertSetting.parse(normalFormat);
            MathMLUtilities mathWriter = new MathMLUtilities(convertSetting.getEvalEngine(), false, true);
            StringWriter stringWriter = new StringWriter();
            mathWriter.toMathML(mathNode, stringWriter);
            return stringWriter.toString();
        } catch (Exception e) {
            throw new IncompleteExpressionException(e.getMessage());
        }
    }
}
