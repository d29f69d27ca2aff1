/*
 * Lays out two-variable statistics as a 23-by-3 table of label, equals sign and value rows, built
 * on demand with the same pattern as the one-variable summary. Entries are read strictly by
 * position. Indices 0 to 7 cover x, with the item count at 7. Indices 8 to 14 cover y, 15 to 18
 * hold the mixed and higher-power sums, and 19 to 22 hold min and max of x then of y. getTerms
 * returns the base table stored at construction, and getDisplayTerms renders with a null element.
 */
package app.stats.regression;

import app.math.result.AbstractResult;
import app.math.result.CalculationResult;
import app.math.symbol.VariableRegistry;
import app.math.token.TokenFactory;
import app.matrix.MatrixVariables;
import app.model.ExpressionList;
import app.settings.Element2;
import calc.stats.StatLabels;
import expr.operator.OperatorFactory;
import math.expr.token.Token;

import java.io.InputStreamReader;
import java.util.List;

public class TwoVarStatsSummary extends AbstractResult {
    private final ExpressionList baseTable;
    private final List<CalculationResult> entries;
    private TypeNotPresentException pendingError;
    private InputStreamReader reader;

    public TwoVarStatsSummary(ExpressionList baseTable, List<CalculationResult> entries) {
        this.baseTable = baseTable;
        this.entries = entries;
    }

    private IllegalThreadStateException getStateError() {
        return null;
    }

    private NullPointerException getFallbackError() {
        return null;
    }

    @Override
    public ExpressionList buildTerms(Element2 element) {
        // Row i always reads entries.get(i), so the list must hold at least 23 results or an
        // IndexOutOfBoundsException is thrown, and entries past index 22 are ignored. The mean
        // rows for x and y build their labels by wrapping the variable in the repeat-decimal open
        // and close tokens. The item count appears once, in the x block, and the y block has no
        // row of its own for it. Unlike the one-variable table, there are no quartile or median
        // rows, and min X is followed directly by max X. Each entry receives the same element, so
        // all values render under one setting.
        ExpressionList[][] elements = {{new ExpressionList(TokenFactory.createRepeatDecimalOpen(), VariableRegistry.variableX(), TokenFactory.createRepeatDecimalClose()), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(0).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.sumX()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(1).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.sumX2()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(2).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.populationStd2X()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(3).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.populationStdX()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(4).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.sampleStd2X()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(5).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.sampleStdX()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(6).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.numberOfItems()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(7).buildTerms(element)}, {new ExpressionList(TokenFactory.createRepeatDecimalOpen(), VariableRegistry.variableY(), TokenFactory.createRepeatDecimalClose()), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(8).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.sumY()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(9).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.sumY2()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(10).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.populationStd2Y()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(11).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.populationStdY()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(12).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.sampleStd2Y()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(13).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.sampleStdY()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(14).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.sumXY()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(15).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.sumX3()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(16).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.sumX2Y()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(17).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.sumX4()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(18).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.minX()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(19).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.maxX()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(20).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.minY()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(21).buildTerms(element)}, {new ExpressionList(new Token[]{StatLabels.maxY()}), new ExpressionList(new Token[]{OperatorFactory.createEqual()}), entries.get(22).buildTerms(element)}};
        // Wraps the grid as one matrix token, so the result is a single-token list.
        return new ExpressionList(new Token[]{MatrixVariables.fromElements(elements, false)});
    }

    public List<CalculationResult> getEntries() {
        // Returns the list passed to the constructor itself, so any changes made through it show
        // up in later renders.
        return entries;
    }

    protected ExceptionInInitializerError getInitError() {
        return null;
    }

    @Override
    public ExpressionList getTerms() {
        // Returns the stored base table, not the rows built by buildTerms.
        return baseTable;
    }

    @Override
    public ExpressionList getDisplayTerms() {
        // Passes null as the element to each entry's buildTerms.
        return buildTerms(null);
    }
}
