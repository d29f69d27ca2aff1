/*
 * Renders a regression result as a table of label, equals sign and value rows. The first row shows
 * y equal to the regression type's formula template, with its $ markers removed and then parsed.
 * The rows that follow show coefficients a and b, an optional c, and the correlation r, each taken
 * from the entries list by position. getTerms returns the base table given at construction, and
 * getDisplayTerms builds the table on demand.
 */
package app.stats.regression;

import app.formula.convert.FormulaConverter;
import app.math.result.AbstractResult;
import app.math.result.CalculationResult;
import app.math.symbol.VariableRegistry;
import app.matrix.MatrixVariables;
import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.settings.Element2;
import expr.operator.OperatorFactory;
import math.expr.token.StringToken;
import math.expr.token.Token;

import java.io.DataOutputStream;
import java.io.File;
import java.util.List;

public class RegressionSummary extends AbstractResult {
    public InstantiationException initError;
    private final ExpressionList baseTable;
    private final List<CalculationResult> entries;
    private final RegressionType regressionType;

    public RegressionSummary(ExpressionList baseTable, List<CalculationResult> entries, RegressionType regressionType) {
        this.baseTable = baseTable;
        this.entries = entries;
        this.regressionType = regressionType;
    }

    private DataOutputStream outputStream() {
        return null;
    }

    @Override
    public ExpressionList buildTerms(Element2 element) {
        // The type must have a non-null formula, because replace is called on it directly. As an
        // example, "$a+$b*$x" becomes "a+b*x" before it is parsed. Entries 0 and 1 always supply a
        // and b.
        ExpressionList[][] elements = {{new ExpressionList(new Token[]{VariableRegistry.variableY()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), FormulaConverter.parse(regressionType.getFormula().replace("$", ""))}, {new ExpressionList(new Token[]{VariableRegistry.variableA()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(0).buildTerms(element)}, {new ExpressionList(new Token[]{VariableRegistry.variableB()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(1).buildTerms(element)}};
        ArrayExpression array = new ArrayExpression(elements, false);
        int rowIndex;
        // The entry count decides where r sits. Four entries (a, b, c, r) add a c row from index 2
        // and put r at index 3. Three entries (a, b, r) skip c and put r at index 2.
        if (this.entries.size() > 3) {
            array.insertRow(array.getRows(), new ExpressionList[]{new ExpressionList(new Token[]{VariableRegistry.variableC()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), this.entries.get(2).getDisplayTerms()});
            rowIndex = 3;
        } else {
            rowIndex = 2;
        }
        // Appending at getRows() keeps r as the last row, whichever branch ran.
        array.insertRow(array.getRows(), new ExpressionList[]{new ExpressionList(new Token[]{new StringToken("r")}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), this.entries.get(rowIndex).buildTerms(element)});

        return new ExpressionList(new Token[]{MatrixVariables.wrap(array)});
    }

    public List<CalculationResult> getEntries() {
        return entries;
    }

    protected File getFile() {
        return null;
    }

    @Override
    public ExpressionList getTerms() {
        return baseTable;
    }

    @Override
    public ExpressionList getDisplayTerms() {
        // Passes null as the element to each entry's buildTerms.
        return buildTerms(null);
    }

    public IllegalAccessException getError() {
        return null;
    }

    protected ExceptionInInitializerError getInitError() {
        return null;
    }
}
