/*
 * Central table of statistics strings, plus static factories that turn them into tokens. Most
 * constants come in pairs: a user-facing label or description, and a key that becomes the token's
 * text. ConstantFactory.ofNameAndText takes (label, key) for the summary values, and
 * SymbolFactory.create takes (letter, CDF key) for the three distribution functions. The estimate
 * and normalize operators are built directly as PostfixOperator tokens, each with its own
 * TokenType. Renaming a key changes the text of every token built from it.
 */
package calc.stats;

import calc.parser.TokenType;
import expr.operator.PostfixOperator;
import app.engine.token.function.Function;
import app.engine.token.function.SymbolFactory;
import app.math.symbol.ConstantFactory;
import math.expr.token.Token;
import app.model.ValueMap;

import java.io.FileNotFoundException;
import java.io.InvalidClassException;
import java.math.BigInteger;

public class StatLabels {
    /**
     * Display label written with Unicode escapes. sumX2 pairs it with SUM_X2_KEY, which is
     * declared further down, apart from the other sum keys.
     */
    public static final String SUM_X2_LABEL = "\u2211x\u00B2";

    /**
     * Regression coefficient labels. aCoefficient, bCoefficient and cCoefficient pair each one
     * with the key of the same letter, for example A Coefficient with ACoefficient.
     */
    public static final String A_COEFFICIENT_LABEL = "A Coefficient";
    public static final String B_COEFFICIENT_LABEL = "B Coefficient";
    public static final String C_COEFFICIENT_LABEL = "C Coefficient";
    /**
     * dCorrelation pairs this r label with D_CORRELATION_KEY, so the letters of label and key
     * differ; search by the key when tracing the correlation token.
     */
    public static final String R_CORRELATION_LABEL = "r Correlation";
    /**
     * These two labels are the symbols of the estimateX and estimateY postfix operators, not
     * constant names.
     */
    public static final String ESTIMATE_X_LABEL = "x\u0302";
    public static final String ESTIMATE_Y_LABEL = "y\u0302";

    /**
     * Sum labels, matched one to one with the SumX, SumY2, SumY, SumXY, SumX3, SumX2Y and SumX4
     * keys in the sum factories.
     */
    public static final String SUM_X_LABEL = "\u2211x"; //sigma;
    public static final String SUM_Y2_LABEL = "\u2211y\u00B2"; //sigma
    public static final String SUM_Y_LABEL = "\u2211y";//sigma;
    public static final String SUM_XY_LABEL = "\u2211xy"; //sigma
    public static final String SUM_X3_LABEL = "\u2211x\u00B3"; //sigma
    public static final String SUM_X2Y_LABEL = "\u2211x\u00B2y"; //sigma
    public static final String SUM_X4_LABEL = "\u2211x\u2074";//sigma
    /**
     * Keys for the descriptive statistics. Their factories use the *_DESC strings as names instead
     * of short labels, so numberOfItems is named n (Number of items).
     */
    public static final String NUMBER_OF_ITEM = "NumberOfItem";
    public static final String MEAN_X = "MeanX";
    public static final String POPULATION_STD_X = "PopulationStdX";
    public static final String POPULATION_STD2_X = "PopulationStd2X";

    public static final String SAMPLE_STD_X = "SampleStdX";
    public static final String SAMPLE_STD2_X = "SampleStd2X";
    public static final String MEAN_Y = "MeanY";

    /**
     * The Y deviation keys list Std2 before Std, unlike the X keys. Pairing is by constant name in
     * the factories, so declaration order has no effect.
     */
    public static final String POPULATION_STD2_Y = "PopulationStd2Y";
    public static final String POPULATION_STD_Y = "PopulationStdY";
    public static final String SAMPLE_STD2_Y = "SampleStd2Y";
    public static final String SAMPLE_STD_Y = "SampleStdY";
    public static final String A_COEFFICIENT_KEY = "ACoefficient";
    public static final String B_COEFFICIENT_KEY = "BCoefficient";
    public static final String C_COEFFICIENT_KEY = "CCoefficient";
    public static final String D_CORRELATION_KEY = "DCorrelation";

    public static final String SUM_X2_KEY = "SumX2";
    public static final String ESTIMATE_X_KEY = "EstimateX";
    public static final String ESTIMATE_Y_KEY = "EstimateY";
    public static final String REGRESSION_EXPRESSION_KEY = "RegressionExpression";
    public static final String SAMPLE_STD2_Y_DESC = "s\u00B2y (Sample standard derivation)";
    public static final String SAMPLE_STD_Y_DESC = "sy (Sample standard derivation)";
    /**
     * Order-statistic labels, paired with MEDIAN_KEY, QUANTILE1_KEY, QUANTILE3_KEY and the min and
     * max keys.
     */
    public static final String MEDIAN_LABEL = "Median";
    public static final String Q1_LABEL = "Q1";
    public static final String Q3_LABEL = "Q3";
    public static final String MIN_X_LABEL = "min(x)";
    public static final String MAX_X_LABEL = "max(x)";
    public static final String MIN_Y_LABEL = "min(y)";
    public static final String MAX_Y_LABEL = "max(y)";
    /**
     * Symbol of the normalizeVariate postfix operator.
     */
    public static final String NORMALIZE_VARIATE_LABEL = "\u21E8t";

    // normal distribution
    public static final String P_KEY = "P";
    /**
     * Q and R, like P above, are the short names passed first to SymbolFactory.create, each with
     * the CDFNormalDist key of the same letter.
     */
    public static final String Q_KEY = "Q";
    public static final String R_KEY = "R";
    public static final String CDF_NORMAL_P_KEY = "CDFNormalDistP";
    public static final String CDF_NORMAL_Q_KEY = "CDFNormalDistQ";
    public static final String CDF_NORMAL_R_KEY = "CDFNormalDistR";
    /**
     * Keys for the sum constants. The sum factories use these as token text, with the SUM_*_LABEL
     * strings as names.
     */
    public static final String SUM_X_KEY = "SumX";
    public static final String SUM_Y2_KEY = "SumY2";
    public static final String SUM_Y_KEY = "SumY";
    public static final String SUM_XY_KEY = "SumXY";
    public static final String SUM_X3_KEY = "SumX3";
    public static final String SUM_X2Y_KEY = "SumX2Y";
    public static final String SUM_X4_KEY = "SumX4";
    /**
     * Long descriptions that the single-variable and Y factories pass as names in place of short
     * labels.
     */
    public static final String NUMBER_OF_ITEM_DESC = "n (Number of items)";
    public static final String MEAN_X_DESC = "Mean_x (Mean of x)";
    public static final String POPULATION_STD_X_DESC = "\u03C3x (Population standard derivation)";
    public static final String POPULATION_STD2_X_DESC = "\u03C3\u00B2x (Population standard derivation)";
    public static final String SAMPLE_STD_X_DESC = "sx (Sample standard derivation)";
    public static final String SAMPLE_STD2_X_DESC = "s\u00B2x (Sample standard derivation)";
    public static final String MEAN_Y_DESC = "Mean_y";
    public static final String POPULATION_STD2_Y_DESC = "\u03C3\u00B2y (Population standard derivation)";
    public static final String POPULATION_STD_Y_DESC = "\u03C3y (Population standard derivation)";
    public static final String MIN_X_KEY = "MinX";
    public static final String MAX_X_KEY = "MaxX";
    /**
     * The median key is the lowercase med, unlike the CamelCase keys around it, so lookups must
     * use exactly that text.
     */
    public static final String MEDIAN_KEY = "med";
    public static final String QUANTILE1_KEY = "Quantile1";
    public static final String QUANTILE3_KEY = "Quantile3";
    public static final String MIN_Y_KEY = "MinY";
    public static final String MAX_Y_KEY = "MaxY";
    public static final String NORMALIZE_VARIATE_KEY = "NormalizeVariate";
    public InvalidClassException classError;
    protected BigInteger bigValue;


    /**
     * Builds the correlation constant with name r Correlation and text DCorrelation.
     */
    public static Token dCorrelation() {
        return ConstantFactory.ofNameAndText(R_CORRELATION_LABEL, D_CORRELATION_KEY);
    }

    public static Token aCoefficient() {
        return ConstantFactory.ofNameAndText(A_COEFFICIENT_LABEL, A_COEFFICIENT_KEY);
    }

    public static Token bCoefficient() {
        return ConstantFactory.ofNameAndText(B_COEFFICIENT_LABEL, B_COEFFICIENT_KEY);
    }

    public static Token cCoefficient() {
        return ConstantFactory.ofNameAndText(C_COEFFICIENT_LABEL, C_COEFFICIENT_KEY);
    }

    /**
     * Here the argument order is the short letter first and the long key second, whereas the
     * constant factories take the label first and the key second.
     */
    public static Function cdfNormalP() {
        return SymbolFactory.create(P_KEY, CDF_NORMAL_P_KEY);
    }

    public static Function cdfNormalQ() {
        return SymbolFactory.create(Q_KEY, CDF_NORMAL_Q_KEY);
    }

    public static Function cdfNormalR() {
        return SymbolFactory.create(R_KEY, CDF_NORMAL_R_KEY);
    }

    public static Token normalizeVariate() {
        // Each call constructs a new PostfixOperator from the label, its own TokenType and the
        // value 180, which all three postfix factories share.
        return new PostfixOperator(NORMALIZE_VARIATE_LABEL, TokenType.OPERATOR_NORMALIZE_VARIATE, 180); // NormalizeVariate
    }

    public static Token estimateX() {
        return new PostfixOperator(ESTIMATE_X_LABEL, TokenType.OPERATOR_ESTIMATE_X, 180); // EstimateX
    }

    public static Token estimateY() {
        return new PostfixOperator(ESTIMATE_Y_LABEL, TokenType.OPERATOR_ESTIMATE_Y, 180); // EstimateY
    }

    private FileNotFoundException unusedError() {
        return null;
    }

    public static Token sumX2() {
        return ConstantFactory.ofNameAndText(SUM_X2_LABEL, SUM_X2_KEY);
    }

    /**
     * Returns null for every type and map. StatTokens.createStatToken takes the same parameters
     * and does build the two stat tokens.
     */
    public static Token createStat(TokenType type, ValueMap map) {
        return null;
    }

    /**
     * Sum factories: each pairs a SUM_*_LABEL name with its SUM_*_KEY text.
     */
    public static Token sumX() {
        return ConstantFactory.ofNameAndText(SUM_X_LABEL, SUM_X_KEY);
    }

    public static Token sumY2() {
        return ConstantFactory.ofNameAndText(SUM_Y2_LABEL, SUM_Y2_KEY);
    }

    public static Token sumY() {
        return ConstantFactory.ofNameAndText(SUM_Y_LABEL, SUM_Y_KEY);
    }

    public static Token sumXY() {
        return ConstantFactory.ofNameAndText(SUM_XY_LABEL, SUM_XY_KEY);
    }

    public static Token sumX3() {
        return ConstantFactory.ofNameAndText(SUM_X3_LABEL, SUM_X3_KEY);
    }

    public static Token sumX2Y() {
        return ConstantFactory.ofNameAndText(SUM_X2Y_LABEL, SUM_X2Y_KEY);
    }

    public static Token sumX4() {
        return ConstantFactory.ofNameAndText(SUM_X4_LABEL, SUM_X4_KEY);
    }

    /**
     * From here through sampleStd2Y, the name is the *_DESC description, so the long form is what
     * appears as the name.
     */
    public static Token numberOfItems() {
        return ConstantFactory.ofNameAndText(NUMBER_OF_ITEM_DESC, NUMBER_OF_ITEM);
    }

    public static Token meanX() {
        return ConstantFactory.ofNameAndText(MEAN_X_DESC, MEAN_X);
    }

    public static Token populationStdX() {
        return ConstantFactory.ofNameAndText(POPULATION_STD_X_DESC, POPULATION_STD_X);
    }

    public static Token populationStd2X() {
        return ConstantFactory.ofNameAndText(POPULATION_STD2_X_DESC, POPULATION_STD2_X);
    }

    public static Token sampleStdX() {
        return ConstantFactory.ofNameAndText(SAMPLE_STD_X_DESC, SAMPLE_STD_X);
    }

    public static Token sampleStd2X() {
        return ConstantFactory.ofNameAndText(SAMPLE_STD2_X_DESC, SAMPLE_STD2_X);
    }

    public static Token meanY() {
        return ConstantFactory.ofNameAndText(MEAN_Y_DESC, MEAN_Y);
    }

    public static Token populationStdY() {
        return ConstantFactory.ofNameAndText(POPULATION_STD_Y_DESC, POPULATION_STD_Y);
    }

    public static Token populationStd2Y() {
        return ConstantFactory.ofNameAndText(POPULATION_STD2_Y_DESC, POPULATION_STD2_Y);
    }

    public static Token sampleStdY() {
        return ConstantFactory.ofNameAndText(SAMPLE_STD_Y_DESC, SAMPLE_STD_Y);
    }

    public static Token sampleStd2Y() {
        return ConstantFactory.ofNameAndText(SAMPLE_STD2_Y_DESC, SAMPLE_STD2_Y);
    }

    /**
     * The min, max, median and quartile constants go back to short labels as names.
     */
    public static Token minX() {
        return ConstantFactory.ofNameAndText(MIN_X_LABEL, MIN_X_KEY);
    }

    public static Token maxX() {
        return ConstantFactory.ofNameAndText(MAX_X_LABEL, MAX_X_KEY);
    }

    public static Token median() {
        return ConstantFactory.ofNameAndText(MEDIAN_LABEL, MEDIAN_KEY);
    }

    /**
     * Label Q1 maps to key Quantile1 and Q3 to Quantile3, so the label and key spellings differ.
     */
    public static Token quantile1() {
        return ConstantFactory.ofNameAndText(Q1_LABEL, QUANTILE1_KEY);
    }

    public static Token quantile3() {
        return ConstantFactory.ofNameAndText(Q3_LABEL, QUANTILE3_KEY);
    }

    public static Token minY() {
        return ConstantFactory.ofNameAndText(MIN_Y_LABEL, MIN_Y_KEY);
    }

    public static Token maxY() {
        return ConstantFactory.ofNameAndText(MAX_Y_LABEL, MAX_Y_KEY);
    }
}
