package app.export;

import java.io.StringWriter;
import java.nio.FloatBuffer;

import org.e.c.e.d_2;
import org.e.c.e.f_2;
import org.e.c.l.y;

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
            d_2 convertSetting = Calculator.getInstance().getEvaluator();
            y mathNode = convertSetting.b(normalFormat);
            f_2 mathWriter = new f_2(convertSetting.a(), false, true);
            StringWriter stringWriter = new StringWriter();
            mathWriter.a(mathNode, stringWriter);
            return stringWriter.toString();
        } catch (Exception e) {
            throw new IncompleteExpressionException(e.getMessage());
        }
    }
}
