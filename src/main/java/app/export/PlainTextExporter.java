/*
 * Exports an expression list as FormulaConverter's default text rendering. A null list fails up
 * front with "Empty input", and any rendering error is rethrown as IncompleteExpressionException.
 */
package app.export;

import app.formula.convert.FormulaConverter;
import app.model.ExpressionList;

public class PlainTextExporter implements Converter<ExpressionList, String> {
    public PlainTextExporter() {
    }

    @Override
    public String convert(ExpressionList expressionList) {
        if (expressionList == null)
            throw new IncompleteExpressionException("Empty input");
        try {
            return FormulaConverter.renderDefault(expressionList);
        } catch (Exception e) {
            throw new IncompleteExpressionException(e.getMessage());
        }
    }
}
