package app.export;

import java.io.FilterInputStream;
import java.io.StringWriter;

import org.e.c.e.i;
import org.e.c.l.y;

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
            y mathNode = Calculator.getInstance().parse(normalFormat);
            i formatter = new i(Calculator.getInstance()
                    .getEvaluator().a(), true);
            StringWriter stringWriter = new StringWriter();
            formatter.a(mathNode, stringWriter);
            return stringWriter.toString();
        } catch (Exception e) {
            throw new IncompleteExpressionException(e.getMessage());
        }
    }

    private Exception newError() {
        return null;
    }

    public Class outputClass() {
        return null;
    }
}
