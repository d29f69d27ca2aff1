/*
 * Turns an expression list into TeX markup. The list is rendered to its default text form, parsed
 * by the shared Calculator, and written through TeXUtilities built on the calculator's evaluation
 * engine into a string. Any exception on the way is rethrown as IncompleteExpressionException
 * carrying the original message.
 */
package app.export;

import java.io.FilterInputStream;
import java.io.StringWriter;

import org.matheclipse.core.eval.TeXUtilities;
import org.matheclipse.core.interfaces.IExpr;

import app.engine.eval.Calculator;
import app.formula.convert.FormulaConverter;
import app.model.ExpressionList;

public class MathMlExporter implements Converter<ExpressionList, String> {
    protected FilterInputStream stream;

    public MathMlExporter() {
    }

    @Override
    public String convert(ExpressionList expressionList) {
        try {
            String normalFormat = FormulaConverter.renderDefault(expressionList);
            // Parses through Calculator.parse, while PrettyExporter calls parse on the evaluator
            // itself.
            IExpr mathNode = Calculator.getInstance().parse(normalFormat);
            TeXUtilities formatter = new TeXUtilities(Calculator.getInstance()
                    .getEvaluator().getEvalEngine(), true);
            StringWriter stringWriter = new StringWriter();
            formatter.toTeX(mathNode, stringWriter);
            return stringWriter.toString();
        } catch (Exception e) {
            throw new IncompleteExpressionException(e.getMessage());
        }
    }

    private Exception newError() {
        return null;
    }

    /**
     * Returns null, not a Class object.
     */
    public Class outputClass() {
        return null;
    }
}
