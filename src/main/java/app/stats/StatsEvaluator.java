/*
 * Computes statistics and regression results for the stat table by loading its rows into the
 * shared Calculator engine and evaluating named formulas there. prepare binds the table to $data,
 * after dropping rows with an empty cell and repeating each row by its frequency. It binds the
 * regression type's formula to $expr, then installs the Formulas definitions unless the engine
 * already reports them. Those definitions are delayed assignments that name $data and $expr, so
 * each evaluation reads whatever prepare bound last, and every entry point calls prepare first.
 * The summary methods evaluate a fixed list of label tokens one by one and wrap the results, while
 * buildPlot turns $data into points plus the fitted curve.
 */
package app.stats;

import calc.graph.plot.CartesianFunction;
import calc.graph.plot.GraphItem;
import calc.graph.plot.GraphPoint;
import calc.graph.plot.ViewBounds;
import app.graph.style.PlotStyle;
import app.formula.convert.FormulaConverter;
import app.formula.convert.FormulaValidator;
import app.engine.eval.Calculator;
import app.engine.eval.Evaluator;
import app.engine.eval.ValueConverter;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import math.error.parse.ParseException;
import app.math.result.CalculationResult;
import app.math.result.TermListResult;
import app.matrix.MatrixObject;
import app.matrix.MatrixVariables;
import calc.stats.StatLabels;
import calc.stats.StatTokens;
import math.expr.token.Token;
import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.stats.regression.OneVarStatsSummary;
import app.stats.regression.RegressionSummary;
import app.stats.regression.RegressionType;
import app.stats.regression.TwoVarStatsSummary;
import com.soltavik.common.utils.AppLogger;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IInteger;

import java.util.ArrayList;
import java.util.List;

public class StatsEvaluator implements Evaluator {

    private final static String logTag = "StatEvaluator";

    /**
     * These names must match the literal $data and $expr written inside the Formulas strings,
     * which are not built from these constants, so renaming one side alone breaks every
     * definition.
     */
    private final static String dataVar = "$data";
    private final static String exprVar = "$expr";

    private static StatsEvaluator instance;

    private StatsEvaluator() {
    }

    /**
     * Created on the first call and reused afterwards. Its only fields are static, and the bound
     * data lives in the Calculator engine.
     */
    public static StatsEvaluator getInstance() {
        if (instance == null) {
            instance = new StatsEvaluator();
        }
        return instance;
    }

    /**
     * Works on the matrix returned by data.copy() and removes every row with at least one empty
     * cell. After removeRow(i) the later rows shift up, so i-- makes the loop re-examine the same
     * index. For example, if rows 2 and 3 are both incomplete, row 2 is removed, i drops to 1, and
     * the increment brings it back to 2, which now holds the old row 3.
     */
    private ArrayExpression dropIncompleteRows(ArrayExpression data) {
        data = data.copy();
        for (int i = 0; i < data.getRows(); i++) {
            ExpressionList[] row = data.getRow(i);
            boolean remove = false;
            for (ExpressionList e : row) {
                if (e.isEmpty()) {
                    remove = true;
                    break;
                }
            }
            if (remove) {
                data.removeRow(i--);
            }
        }
        return data;
    }

    /**
     * Evaluates one label token as its own expression, so each statistic gets a separate
     * CalculationResult.
     */
    private static CalculationResult evaluateColumn(Token token, EvaluateConfig config) {
        ExpressionList e = new ExpressionList(token);
        return evaluate2(e, config);
    }

    /**
     * Init common function
     */
    private void defineFunctions(ExprEvaluator cache) {
        // Only a value other than null, F.NIL and F.Null counts as already defined, and then the
        // whole set is skipped. The definitions are delayed (:=) and read $data at use time, so
        // rebinding data never needs them redefined.
        IExpr defined = cache.getVariable(Formulas.sumXSquared);
        if (defined != null && defined != F.NIL && defined != F.Null) {
            //already defined
            if (AppLogger.DEBUG) AppLogger.debug(logTag, "defineFunction: defined");
            return;
        }
        cache.eval(Formulas.sumXSquared);
        cache.eval(Formulas.sumX);
        cache.eval(Formulas.sumYSquared);
        cache.eval(Formulas.sumY);
        cache.eval(Formulas.sumXY);
        cache.eval(Formulas.sumXCubed);
        cache.eval(Formulas.sumXSquaredY);
        cache.eval(Formulas.sumXFourth);


        cache.eval(Formulas.numberOfItem);//item count
        cache.eval(Formulas.meanX);
        cache.eval(Formulas.populationStdX);
        cache.eval(Formulas.populationStd2X);
        cache.eval(Formulas.sampleStdX);//standare deviation
        cache.eval(Formulas.sampleStd2X);
        cache.eval(Formulas.meanY);
        cache.eval(Formulas.populationStdY);
        cache.eval(Formulas.populationStd2Y);
        cache.eval(Formulas.sampleStdY);
        cache.eval(Formulas.sampleStd2Y);
        cache.eval(Formulas.minX);//min
        cache.eval(Formulas.maxX);
        cache.eval(Formulas.median);//med
        cache.eval(Formulas.quantile1);
        cache.eval(Formulas.quantile3);
        cache.eval(Formulas.minY);
        cache.eval(Formulas.maxY);
        cache.eval(Formulas.correlation);

        cache.eval(Formulas.aCoefficient);//regression
        cache.eval(Formulas.bCoefficient);
        cache.eval(Formulas.cCoefficient);
        cache.eval(Formulas.regressionExpression);
        cache.eval(Formulas.estimateX);
        cache.eval(Formulas.estimateY);

        cache.eval(Formulas.normalizeVariate);//other
        cache.eval(Formulas.cdfNormalP);
        cache.eval(Formulas.cdfNormalQ);
        cache.eval(Formulas.cdfNormalR);


    }

    private static CalculationResult evaluate2(ExpressionList o, EvaluateConfig config) {
        CalculationResult result = Calculator.calculate(o, config);
        return result;
    }

    /**
     * The regression type picks the table: single-variable types read the one-variable token and
     * all others the paired one. The same test later picks buildSeries or buildPairSeries.
     */
    private void bindData(EvaluateConfig config) {
        final Calculator calculatorEngine = Calculator.getInstance();
        final RegressionType type = config.getVariableType();
        MatrixObject varToken;
        if (type.isSingleVariable()) {
            varToken = StatTokens.createSingleVarToken();
        } else {
            varToken = StatTokens.createPairedVarToken();
        }

        MatrixObject obj = MatrixVariables.wrap(dropIncompleteRows(varToken.getMatrix()));

        IAST data;
        if (type.isSingleVariable()) {
            data = buildSeries(obj, config);
        } else {
            data = buildPairSeries(obj, config);
        }

        calculatorEngine.assign(dataVar, data);
        // $expr is assigned only when the type has a formula; otherwise this call leaves $expr
        // untouched, and the FindFit-based definitions use whatever it holds.
        if (type.getFormula() != null) {
            IExpr expr = calculatorEngine.parse(type.getFormula());
            calculatorEngine.assign(exprVar, expr);
        }
    }

    @Override
    public CalculationResult evaluate(ExpressionList text, EvaluateConfig config) {
        // Binding first lets the typed expression call the stat functions, such as MeanX, over the
        // current table.
        prepare(config);
        return evaluate2(text, config);
    }

    /**
     * Bind data to calculator object
     *
     * @param object - Wrapped data
     * @param config - evaluate config
     * @return - data list
     */
    IAST buildSeries(MatrixObject object, EvaluateConfig config) {
        final Calculator calculatorEngine = Calculator.getInstance();
        ArrayExpression matrix = object.getMatrix();
        IAST data = F.List();
        // Each row adds its x value, repeated freq times, as a one-element list, so x=5 with freq
        // 3 adds {5},{5},{5}. These one-element rows are why the X formulas pick [[1]] from
        // column-wise results such as Mean.
        for (int row = 0; row < matrix.getRowCount(); row++) {
            ExpressionList[] dataRow = matrix.getRow(row);
            FormulaValidator.validate(dataRow[0]);
            String xValue = FormulaConverter.renderConfigured(dataRow[0], config);
            String freqFormula;
            // Column 1 is read as a frequency only when isExpandPolynomial() is set; otherwise
            // every row counts once.
            if (config.isExpandPolynomial()) {
                FormulaValidator.validate(dataRow[1]);
                freqFormula = FormulaConverter.renderConfigured(dataRow[1], config);
            } else {
                freqFormula = "1";
            }
            IExpr expr = calculatorEngine.parse(xValue);
            IExpr freq = calculatorEngine.parse(freqFormula);
            // The frequency is evaluated before the integer test, so 2+1 passes as 3. Values up to
            // 1000 are accepted and a non-integer raises ParseException. Zero or a negative
            // integer adds no copies, because the loop body never runs.
            freq = calculatorEngine.evaluate(freq);
            if (freq.isInteger()) {
                IInteger degree = (IInteger) freq;
                if (degree.longValue() > 1000) throw new ParseException("Frequency must be lower than 1000");
                for (int i = 0; i < degree.intValue(); i++) {
                    // appendClone returns a new list, hence the reassignment of data.
                    data = data.appendClone(F.List(new IExpr[]{expr}));
                }
            } else {
                throw new ParseException("Frequency must be integer value");
            }
        }
        data.clearHashCache();
        return data;
    }

    /**
     * Runs at the start of every entry point, so the table is re-read and rebound on each request.
     * defineFunctions skips its work whenever the engine already reports the definitions.
     */
    void prepare(EvaluateConfig config) {
        bindData(config);
        defineFunctions(Calculator.getInstance().getEngine());
    }

    TermListResult buildPlot(EvaluateConfig config) {
        List<GraphItem> graphItems = new ArrayList<>();
        // The points can only widen this starting window, so the view always covers at least -3..3
        // by -5..5.
        double xMin = -3, xMax = 3, yMin = -5, yMax = 5;

        // DECIMAL is set on the object from config.copy() and passed to prepare, so the bound
        // values are numeric for evalDouble below while config itself is not changed.
        EvaluateConfig config1 = config.copy();
        config1.setCalculateType(CalculateType.DECIMAL);
        prepare(config1);

        Calculator engine = Calculator.getInstance();
        IExpr list = ValueConverter.convert(engine.parse(dataVar));
        // Index 0 of the list is its head, so points run from 1 to size()-1. Each point supplies x
        // at position 1 and y at position 2.
        for (int i = 1; i < list.size(); i++) {
            IExpr point = list.getAt(i);
            double x = point.getAt(1).evalDouble();
            double y = point.getAt(2).evalDouble();
            graphItems.add(new GraphPoint(x, y, PlotStyle.COLORS[0]));

            xMin = Math.min(xMin, x);
            xMax = Math.max(xMax, x);
            yMin = Math.min(yMin, y);
            yMax = Math.max(yMax, y);
        }
        // Example: with points spanning x 0..20, xMin stays -3 and xMax becomes 20, so dx = 23/10
        // = 2.3. The x bounds become -5.3..22.3, and yMin and yMax each move outward by 2.3.
        int re = 10;
        // the same margin, taken from the x range, pads both axes
        double dx = (xMax - xMin) / re;

        xMin = xMin - dx;
        xMax = xMax + dx;
        yMin = yMin - dx;
        yMax = yMax + dx;
        // ViewBounds goes in at index 0, ahead of the points, so it is the first item of the
        // result.
        graphItems.add(0, new ViewBounds(xMin, xMax, yMin, yMax));

        // RegressionExpression re-runs FindFit on the bound data and substitutes the fitted
        // coefficients into $expr. Removing every '$' then turns $x into x for the
        // CartesianFunction.
        IExpr result = engine.evaluateText("RegressionExpression");
        String expr = FormulaConverter.serializeTree(result);
        expr = expr.replace("$", "");
        graphItems.add(new CartesianFunction(expr, PlotStyle.COLORS[1]));
        return new TermListResult(graphItems);
    }

    IAST buildPairSeries(MatrixObject object, EvaluateConfig config) {
        final Calculator calculatorEngine = Calculator.getInstance();
        ArrayExpression matrix = object.getMatrix();
        IAST data = F.List();
        for (int row = 0; row < matrix.getRowCount(); row++) {
            ExpressionList[] dataRow = matrix.getRow(row);
            String xValue = FormulaConverter.renderConfigured(dataRow[0], config);
            String yValue = FormulaConverter.renderConfigured(dataRow[1], config);
            String freqFormula;
            // The frequency comes from a third cell only when the flag is set and the row has more
            // than two cells; otherwise the row counts once. The frequency rules match
            // buildSeries, and each copy is an {x, y} pair.
            if (config.isExpandPolynomial() && dataRow.length > 2) {
                freqFormula = FormulaConverter.renderConfigured(dataRow[2], config);
            } else {
                freqFormula = "1";
            }
            IExpr xexpr = calculatorEngine.parse(xValue);
            IExpr yexpr = calculatorEngine.parse(yValue);
            IExpr freq = calculatorEngine.parse(freqFormula);
            freq = calculatorEngine.evaluate(freq);
            if (freq.isInteger()) {
                IInteger degree = (IInteger) freq;
                if (degree.longValue() > 1000) throw new ParseException("Frequency must be lower than 1000");
                for (int i = 0; i < degree.intValue(); i++) {
                    data = data.appendClone(F.List(new IExpr[]{xexpr, yexpr}));
                }
            } else {
                throw new ParseException("Frequency must be integer value");
            }
        }
        data.clearHashCache();
        return data;
    }

    /**
     * Evaluates thirteen labels after prepare, each as its own expression, and the results list
     * follows the label order.
     */
    OneVarStatsSummary computeSums(EvaluateConfig config) {
        prepare(config);

        ExpressionList text = new ExpressionList(StatLabels.meanX(),
                StatLabels.sumX(),
                StatLabels.sumX2(),
                StatLabels.populationStd2X(),
                StatLabels.populationStdX(),
                StatLabels.sampleStd2X(),
                StatLabels.sampleStdX(),
                StatLabels.numberOfItems(),
                StatLabels.minX(),
                StatLabels.quantile1(),
                StatLabels.median(),
                StatLabels.quantile3(),
                StatLabels.maxX());
        List<CalculationResult> results = new ArrayList<>();

        for (Token token : text) {
            results.add(evaluateColumn(token, config));
        }

        return new OneVarStatsSummary(text, results);
    }

    /**
     * Follows the same pattern with twenty-three labels covering both columns and the cross sums,
     * returned as a TwoVarStatsSummary.
     */
    CalculationResult computeDescriptive(EvaluateConfig config) {
        prepare(config);
        ExpressionList text = new ExpressionList(
                StatLabels.meanX(),
                StatLabels.sumX(),
                StatLabels.sumX2(),
                StatLabels.populationStd2X(),
                StatLabels.populationStdX(),
                StatLabels.sampleStd2X(),
                StatLabels.sampleStdX(),
                StatLabels.numberOfItems(),
                StatLabels.meanY(),
                StatLabels.sumY(),
                StatLabels.sumY2(),
                StatLabels.populationStd2Y(),
                StatLabels.populationStdY(),
                StatLabels.sampleStd2Y(),
                StatLabels.sampleStdY(),
                StatLabels.sumXY(),
                StatLabels.sumX3(),
                StatLabels.sumX2Y(),
                StatLabels.sumX4(),
                StatLabels.minX(),
                StatLabels.maxX(),
                StatLabels.minY(),
                StatLabels.maxY());

        List<CalculationResult> results = new ArrayList<>();

        for (Token token : text) {
            results.add(evaluateColumn(token, config));
        }
        return new TwoVarStatsSummary(text, results);
    }

    RegressionSummary computeRegression(EvaluateConfig config) {
        prepare(config);
        RegressionType type = config.getVariableType();

        ExpressionList text = new ExpressionList(StatLabels.aCoefficient(), StatLabels.bCoefficient());

        // Only the quadratic type asks for C, so the list holds three or four labels, with the
        // correlation always last.
        if (type == RegressionType.QUADRATIC_REG) {
            text.add(StatLabels.cCoefficient());
        }
        text.add(StatLabels.dCorrelation());

        List<CalculationResult> results = new ArrayList<>();

        for (Token token : text) {
            results.add(evaluateColumn(token, config));
        }
        return new RegressionSummary(text, results, type);
    }

    private static class Formulas {
        /**
         * The first %s is the defined name and the second is the per-row term. SumX2 becomes
         * SumX2:=Block({$sum},$sum=0;For($i=1,$i<=Length($data),$i++,$sum=$sum+($data[[$i,1]])^2);$sum),
         * so for $data={{2},{3}} it gives 4+9=13. Part indices are 1-based, hence $i runs from 1
         * to Length($data).
         */
        final static String sumTemplate = "%s:=Block({$sum},$sum=0;For($i=1,$i<=Length($data),$i++,$sum=$sum+%s);$sum)";

        final static String sumXSquared = String.format(sumTemplate, "SumX2", "($data[[$i,1]])^2");

        final static String sumX = String.format(sumTemplate, "SumX", "$data[[$i,1]]");

        final static String sumYSquared = String.format(sumTemplate, "SumY2", "($data[[$i,2]])^2");

        final static String sumY = String.format(sumTemplate, "SumY", "($data[[$i,2]])");

        final static String sumXY = String.format(sumTemplate, "SumXY", "($data[[$i,1]]*$data[[$i,2]])");

        final static String sumXCubed = String.format(sumTemplate, "SumX3", "($data[[$i,1]])^3");

        final static String sumXSquaredY = String.format(sumTemplate, "SumX2Y", "($data[[$i,1]]^2*$data[[$i,2]])");

        final static String sumXFourth = String.format(sumTemplate, "SumX4", "($data[[$i,1]])^4");


        final static String numberOfItem = "NumberOfItem:=Length($data)";

        final static String meanX = "MeanX:=Block({$res},$res=Mean($data);$res[[1]])";

        /**
         * Divides the squared deviations by n, the row count. For x values 2 and 4 the mean is 3,
         * the squared deviations sum to 1+1=2, and 2/2=1 gives a result of 1. Mean and the
         * deviations act per column, so the result is a list and [[1]] picks the x entry.
         */
        final static String populationStdX = "PopulationStdX:=Block({$var,$mean,$res},$mean=Mean($data);$var=Total(Table(($data[[$i]]-$mean)^2,{$i,1,Length($data)}));$res=Sqrt($var/Length($data));$res[[1]])";

        final static String populationStd2X = "PopulationStd2X:=PopulationStdX^2";

        final static String sampleStdX = "SampleStdX:=StandardDeviation($data)[[1]]";

        final static String sampleStd2X = "SampleStd2X:=SampleStdX^2";

        final static String meanY = "MeanY:=Block({$res},$res=Mean($data);$res[[2]])";

        /**
         * Built by text replacement from populationStdX: it renames the definition, turns
         * $data[[$i]] into $data[[$i,2]] and turns $res[[1]] into $res[[2]]. Any edit to
         * populationStdX changes this string too, and the replaced substrings must still appear
         * there.
         */
        final static String populationStdY = populationStdX.replace("PopulationStdX", "PopulationStdY").replace("$data[[$i]]", "$data[[$i,2]]").replace("$res[[1]]", "$res[[2]]");

        final static String populationStd2Y = "PopulationStd2Y:=PopulationStdY^2";

        final static String sampleStdY = "SampleStdY:=StandardDeviation($data)[[2]]";

        final static String sampleStd2Y = "SampleStd2Y:=SampleStdY^2";

        /**
         * [[;;,1]] takes column 1 of every row.
         */
        final static String minX = "MinX:=Block({$tmp},$tmp=$data[[;;,1]];Min($tmp))";

        final static String maxX = "MaxX:=Block({$tmp},$tmp=$data[[;;,1]];Max($tmp))";

        final static String median = "med:=Median($data)[[1]]";

        /**
         * Quantile1 takes the median of the first Floor(n/2) sorted rows, and Quantile3 the median
         * after dropping the first Ceiling(n/2). For n=5 these are 2 and 3, so the middle row
         * falls in neither half.
         */
        final static String quantile1 = "Quantile1:=Median(take(Sort($data), Floor(Length($data)/2)))[[1]]";

        final static String quantile3 = "Quantile3:=Median(drop(Sort($data), Ceiling(Length($data)/2)))[[1]]";

        final static String minY = "MinY:=Block({$tmp},$tmp=$data[[;;,2]];Min($tmp))";

        final static String maxY = "MaxY:=Block({$tmp},$tmp=$data[[;;,2]];Max($tmp))";

        /**
         * FindFit returns one rule per parameter in {$a,$b,$c}, and [[k]][[2]] is the right side
         * of the k-th rule, so ACoefficient is the fitted $a. Each of these definitions runs its
         * own FindFit on the current $data and $expr.
         */
        final static String aCoefficient = "ACoefficient:=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);$res[[1]][[2]])";

        final static String bCoefficient = "BCoefficient:=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);$res[[2]][[2]])";

        final static String cCoefficient = "CCoefficient:=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);$res[[3]][[2]])";

        final static String regressionExpression = "RegressionExpression:=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);$expr /. {$a -> $res[[1]][[2]], $b -> $res[[2]][[2]], $c -> $res[[3]][[2]] })";

        final static String correlation = "DCorrelation:=Correlation($data[[;;,1]],$data[[;;,2]])";

        /**
         * ClearAll(x) leaves x free, so Solve returns the x values at which the fitted curve
         * equals value. EstimateY substitutes value for $x instead.
         */
        final static String estimateX = "EstimateX(value_):=Block({$res},ClearAll(x);$res=FindFit($data,$expr,{$a,$b,$c},$x);Solve(($expr /. {$a->$res[[1]][[2]],$b->$res[[2]][[2]],$c->$res[[3]][[2]],$x->x})==value,x));";

        final static String estimateY = "EstimateY(value_):=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);$expr /. {$a->$res[[1]][[2]],$b->$res[[2]][[2]],$c->$res[[3]][[2]],$x->value});";

        /**
         * The argument is a standardized value that is mapped back to x*sigma+mean before the CDF.
         * With MeanX 10 and PopulationStdX 2, CDFNormalDistP(2) evaluates the CDF at 14, and
         * NormalizeVariate(14) gives 2.
         */
        final static String cdfNormalP = "CDFNormalDistP(x_):=CDF(NormalDistribution(MeanX,PopulationStdX),x*PopulationStdX+MeanX)";

        /**
         * Subtracting P(0), the CDF at the mean, leaves the area between the mean and x, while
         * CDFNormalDistR below gives the upper tail beyond x.
         */
        final static String cdfNormalQ = "CDFNormalDistQ(x_):=Abs(CDFNormalDistP(x)-CDFNormalDistP(0))";

        final static String cdfNormalR = "CDFNormalDistR(x_):=1-CDFNormalDistP(x)";

        final static String normalizeVariate = "NormalizeVariate(x_):=(x-MeanX)/PopulationStdX";
    }
}
