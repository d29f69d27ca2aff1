package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.formula.convert.FormulaConverter;
import app.math.result.CalculationResult;
import app.matrix.MatrixVariable;
import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.stats.regression.OneVarStatsSummary;
import app.stats.regression.RegressionSummary;
import app.stats.regression.RegressionType;
import calc.stats.StatLabels;
import calc.stats.StatTokens;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import math.error.parse.ParseException;
import math.expr.token.Token;

/**
 * The statistics tables as the STAT screen fills them, evaluated by StatsEvaluator on the app's
 * engine (decimal results).
 */
@RunWith(RobolectricTestRunner.class)
public class StatsEvaluatorTest {

    private EvaluateConfig config;

    @Before
    public void setUp() {
        config = EvaluateConfig.createDefault();
        config.setCalculateType(CalculateType.DECIMAL);
    }

    /** The tables are the app's own, kept for the whole process: leave them as it starts them. */
    @After
    public void emptyTables() {
        fill(StatTokens.createSingleVarToken().getMatrix(), new String[][]{{"", ""}});
        fill(StatTokens.createPairedVarToken().getMatrix(), new String[][]{{"", "", ""}});
    }

    private static double value(CalculationResult result) {
        StringBuilder text = new StringBuilder();
        for (Token token : result.getDisplayTerms()) {
            text.append(token.getSymbol());
        }
        return Double.parseDouble(text.toString());
    }

    private static void fill(ArrayExpression table, String[][] rows) {
        table.resize(rows.length, rows[0].length);
        for (int row = 0; row < rows.length; row++) {
            for (int column = 0; column < rows[row].length; column++) {
                String cell = rows[row][column];
                table.setCell(row, column, cell.isEmpty() ? ExpressionList.empty() : FormulaConverter.parse(cell));
            }
        }
    }

    /** x = 1,2,3,4 and y = 2,4,6,8: mean 2.5, deviations, and the fit y = 0 + 2x with r = 1. */
    @Test
    public void pairedDataGivesStatisticsAndLinearRegression() {
        fill(StatTokens.createPairedVarToken().getMatrix(),
                new String[][]{{"1", "2"}, {"2", "4"}, {"3", "6"}, {"4", "8"}});
        config.setVariableType(RegressionType.LINEAR_REG);
        StatsEvaluator evaluator = StatsEvaluator.getInstance();

        OneVarStatsSummary sums = evaluator.computeSums(config);
        assertEquals(2.5, value(sums.getEntries().get(0)), 1e-9);        // mean of x
        assertEquals(10, value(sums.getEntries().get(1)), 1e-9);         // sum of x
        assertEquals(1.25, value(sums.getEntries().get(3)), 1e-9);       // population variance
        assertEquals(5.0 / 3, value(sums.getEntries().get(5)), 1e-9);    // sample variance

        // the summary of both columns labels each value as it comes: y's population variance, then deviation
        ArrayExpression summary = ((MatrixVariable) evaluator.computeDescriptive(config).getDisplayTerms().get(0)).getMatrix();
        assertEquals(StatLabels.populationStd2Y().getSymbol(), summary.getCell(11, 0).get(0).getSymbol());
        assertEquals(StatLabels.populationStdY().getSymbol(), summary.getCell(12, 0).get(0).getSymbol());

        RegressionSummary regression = evaluator.computeRegression(config);
        assertEquals(0, value(regression.getEntries().get(0)), 1e-9);    // A
        assertEquals(2, value(regression.getEntries().get(1)), 1e-9);    // B
        assertEquals(1, value(regression.getEntries().get(2)), 1e-9);    // r
    }

    /** Rows with an empty cell are left out, also two of them in a row: x = 1 and 4 remain. */
    @Test
    public void incompleteRowsAreLeftOut() {
        fill(StatTokens.createPairedVarToken().getMatrix(),
                new String[][]{{"1", "2"}, {"2", ""}, {"3", ""}, {"4", "8"}});
        config.setVariableType(RegressionType.LINEAR_REG);
        OneVarStatsSummary sums = StatsEvaluator.getInstance().computeSums(config);
        assertEquals(2.5, value(sums.getEntries().get(0)), 1e-9);
        assertEquals(2, value(sums.getEntries().get(7)), 1e-9);          // number of items
    }

    /** Quartiles come from the sorted data: x = 5, 1, 4, 2 sorts to 1, 2, 4, 5, so Q1 = 1.5 and Q3 = 4.5. */
    @Test
    public void quartilesUseTheSortedData() {
        fill(StatTokens.createSingleVarToken().getMatrix(), new String[][]{{"5", "1"}, {"1", "1"}, {"4", "1"}, {"2", "1"}});
        config.setVariableType(RegressionType.SINGLE_VAR);
        config.setExpandPolynomial(true);
        OneVarStatsSummary sums = StatsEvaluator.getInstance().computeSums(config);
        assertEquals(1.5, value(sums.getEntries().get(9)), 1e-9);        // Q1
        assertEquals(4.5, value(sums.getEntries().get(11)), 1e-9);       // Q3
    }

    /** A frequency must be a whole number: 1.5 stops the evaluation with a ParseException. */
    @Test
    public void fractionalFrequencyIsRejected() {
        fill(StatTokens.createSingleVarToken().getMatrix(), new String[][]{{"1", "2"}, {"3", "1.5"}});
        config.setVariableType(RegressionType.SINGLE_VAR);
        config.setExpandPolynomial(true);
        try {
            StatsEvaluator.getInstance().computeSums(config);
            fail("a fractional frequency was accepted");
        } catch (ParseException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().startsWith("Frequency must be integer value"));
        }
    }
}
