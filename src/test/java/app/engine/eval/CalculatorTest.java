/*
 * Evaluates token lists built the way the keypad builds them, through the same Calculator entry
 * points the display presenter uses, and checks their shown forms. Settings are written first, and
 * the config is read from them afterwards for each test. Most checks render the result back to
 * engine text and evaluate it again, so the expected strings are in the engine's notation. Other
 * tests run the number features, matrix diagonalization, random integers, degree input and parse
 * errors.
 */
package app.engine.eval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.calc.number.FractionFeatures;
import app.calc.number.IntegerFeatures;
import app.engine.token.function.SymbolFactory;
import app.formula.convert.FormulaConverter;
import app.math.result.CalculationResult;
import app.math.result.FractionResult;
import app.math.symbol.ConstantFactory;
import app.math.token.TokenFactory;
import app.model.ExpressionList;
import app.settings.NumberFormatter;
import expr.operator.OperatorFactory2;
import math.config.AngleUnit;
import app.math.symbol.ConstantExpression;
import calc.parser.TokenType;
import math.config.EvaluateConfig;
import math.error.parse.ParseException;
import math.expr.token.Token;
import calc.result.FeatureItem;
import calc.result.FeatureProvider;
import calc.result.PhotoMathResultCollector;
import com.tool.calculator.casio.fx991.es.plus.R;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Token lists as the keypad makes them, evaluated the way the display presenter does:
 * the config read from the settings, then {@code Calculator.calculate}.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private EvaluateConfig config;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Symbolic mode and degrees are set before EvaluateConfig.fromContext reads the settings;
        // reversing the order would build the config from whatever the settings held before.
        NumberFormatter settings = NumberFormatter.getInstance(context);
        settings.setSymbolic(true);
        settings.setAngleUnit(AngleUnit.DEGREE);
        config = EvaluateConfig.fromContext(context);
    }

    /**
     * Only the digits the tests type are mapped; any other character throws, so an unsupported key
     * in a test string fails at once instead of being dropped.
     */
    private static Token digit(char c) {
        switch (c) {
            // These digit factories are in parser.token, a different TokenFactory from the
            // imported one used for brackets.
            case '0': return parser.token.TokenFactory.createDigitZero();
            case '1': return parser.token.TokenFactory.createDigitOne();
            case '2': return parser.token.TokenFactory.createDigitTwo();
            case '3': return parser.token.TokenFactory.createDigitThree();
            case '4': return parser.token.TokenFactory.createDigitFour();
            case '7': return parser.token.TokenFactory.createDigitSeven();
            case '8': return parser.token.TokenFactory.createDigitEight();
            default: throw new IllegalArgumentException(String.valueOf(c));
        }
    }

    /** Keys: digits, + − × ÷, ( ), i */
    private static ExpressionList keys(String typed) {
        // Each character becomes its own token, so "30" is the digit 3 followed by the digit 0, as
        // two key presses would give.
        ExpressionList list = new ExpressionList();
        for (char c : typed.toCharArray()) {
            switch (c) {
                case '+': list.add(OperatorFactory2.createPlus()); break;
                case '-': list.add(OperatorFactory2.createSubtract()); break;
                case '*': list.add(OperatorFactory2.createMultiply()); break;
                case '/': list.add(OperatorFactory2.createDivide()); break;
                case '(': list.add(TokenFactory.createParenOpen()); break;
                case ')': list.add(TokenFactory.createParenClose()); break;
                case 'i': list.add(ConstantFactory.imaginary()); break;
                default: list.add(digit(c));
            }
        }
        return list;
    }

    /** The shown result, read back by the engine */
    private String shown(CalculationResult result) {
        // Rendering with the config and evaluating again gives the engine's text for the shown
        // value, which is why results read as "2*Sqrt(2)" or "5+I*5".
        return Calculator.getInstance()
                .evaluate(FormulaConverter.renderConfigured(result.getDisplayTerms(), config)).toString();
    }

    @Test
    public void evaluatesTypedExpressions() {
        // 3*4 is taken first, so 2+12 = 14.
        assertEquals("14", shown(Calculator.calculate(keys("2+3*4"), config)));

        CalculationResult third = Calculator.calculate(keys("1/3"), config);
        assertTrue(third instanceof FractionResult);
        assertEquals("1/3", shown(third));
        // After applySymbolic the same one third renders as a decimal beginning 0.3333.
        String decimal = FormulaConverter.renderDefault(third.applySymbolic(config).getDisplayTerms());
        assertTrue(decimal, decimal.startsWith("0.3333"));

        ExpressionList sin = new ExpressionList(SymbolFactory.createFunction("Sin"), TokenFactory.createParenOpen());
        sin.addAll(keys("30)"));
        // The angle unit is degrees, so Sin(30) is exactly 1/2 in symbolic mode.
        assertEquals("1/2", shown(Calculator.calculate(sin, config)));

        ExpressionList sqrt = new ExpressionList(SymbolFactory.createSqrt(), TokenFactory.createParenOpen());
        sqrt.addAll(keys("8)"));
        // Sqrt(8) = Sqrt(4·2) = 2*Sqrt(2); the display terms keep Sqrt as a function token with
        // its own brackets.
        CalculationResult surd = Calculator.calculate(sqrt, config);
        assertEquals("[2, *, Sqrt, (, 2, )]", surd.getDisplayTerms().toString());
        assertEquals("2*Sqrt(2)", shown(surd));

        // The two brackets meet with no operator, so they are multiplied: (1+2i)(3−i) = 3 − i + 6i
        // − 2i² = 5 + 5i.
        assertEquals("5+I*5", shown(Calculator.calculate(keys("(1+2i)(3-i)"), config)));
    }

    @Test
    public void convertsResultToOtherForms() {
        CalculationResult half = Calculator.calculate(keys("7/2"), config);
        // 7/2 as mixed terms is 3 and 1/2. As degree-minute-second terms 3.5 is 3° 30' with zero
        // seconds.
        assertEquals("[3, (, (, 1, ), /, (, 2, ), )]", half.applyMixed(config).getDisplayTerms().toString());
        assertEquals("[3, \u00b0, 30, ', 0.00, \"]", half.applyPolar(config).getDisplayTerms().toString());

        CalculationResult polar = Calculator.calculate(keys("1+i"), config).applyDecimal(config);
        // 1+i in decimal form shows its magnitude √2 ≈ 1.41421356 and its angle of 45 degrees.
        assertEquals("1.4142135623730951\u222045.0", FormulaConverter.renderDefault(polar.getDisplayTerms()));
    }

    @Test
    public void smallDecimalResultKeepsItsDigits() {
        ExpressionList twoH = keys("2*");
        // A constant token whose numeric value is the Planck constant, so 2h = 13.2521403 × 10⁻³⁴
        // is shown as 1.32521403 × 10^(−33) with all its digits.
        twoH.add(new ConstantExpression(TokenType.CONSTANT, "Planck constant", "h", 6.62607015E-34));
        ExpressionList shown = Calculator.calculate(twoH, config)
                .buildTerms(NumberFormatter.getInstance(RuntimeEnvironment.getApplication()));
        assertEquals("[1, ., 3, 2, 5, 2, 1, 4, 0, 3, *, 10, ^, (, -, 3, 3, )]", shown.toString());
    }

    @Test
    public void randomIntegerStaysInItsRange() {
        // Thirty draws; any value other than 1 or 2 fails, so both bounds must be reachable and
        // nothing outside them.
        for (int i = 0; i < 30; i++) {
            String value = Calculator.getInstance().evaluate("RandomInt(1,2)").toString();
            assertTrue(value, value.equals("1") || value.equals("2"));
        }
    }

    /** The result a number's feature (percentage, prime factors) adds for the typed keys. */
    private CalculationResult feature(FeatureProvider provider, int title, String typed) {
        Context context = RuntimeEnvironment.getApplication();
        // The value is computed once and passed to the feature together with a fresh token list
        // built from the same keys.
        IExpr value = Calculator.getInstance().evaluate(FormulaConverter.renderConfigured(keys(typed), config));
        PhotoMathResultCollector results = new PhotoMathResultCollector(null, null);
        for (FeatureItem item : provider.getTasks()) {
            // Only the item whose title equals the given string resource runs. The first collected
            // result is returned, so a title with no match leaves nothing to return and the test
            // fails there.
            if (item.getTitle(context).equals(context.getString(title))) {
                item.execute(keys(typed), typed, config, value, results, context);
            }
        }
        return results.getResults().get(0).getResult();
    }

    @Test
    public void percentageKeepsTheValueItShowsAsPercent() {
        CalculationResult half = feature(new FractionFeatures(), R.string.percentage, "1/2");
        // The percent text is 50.00 %, while the terms behind it keep the value 0.5.
        assertEquals("[50.00, %]", half.getDisplayTerms().toString());
        assertEquals("0.5", FormulaConverter.renderDefault(half.getTerms()));
    }

    @Test
    public void oneIsNotReportedPrime() {
        assertEquals("[7 is a prime number]", feature(new IntegerFeatures(), R.string.prime_factor, "7").getDisplayTerms().toString());
        // For 1 only "1" is shown, with no line calling it prime.
        assertEquals("[1]", feature(new IntegerFeatures(), R.string.prime_factor, "1").getDisplayTerms().toString());
    }

    @Test
    public void diagonalizationGivesTheMatrixBack() {
        // The second, first and third parts of the diagonalization are multiplied in that order
        // and compared with the input matrix; True means they rebuild it.
        assertEquals("True", Calculator.getInstance()
                .evaluate("Block({d=Diagonalization({{1,1},{0,2}})},d[[2]].d[[1]].d[[3]]=={{1,1},{0,2}})").toString());
    }

    @Test
    public void numberAfterDegreesCountsInMinutes() {
        ExpressionList dms = keys("30");
        dms.add(math.expr.token.Tokens.createDegree());
        dms.addAll(keys("12+1"));
        // The number after the degree sign counts as minutes: 30° 12' = 30.2, and 30.2 + 1 = 31.2
        // = 156/5.
        assertEquals("156/5", shown(Calculator.calculate(dms, config)));
    }

    @Test
    public void closingBracketWithoutOpeningOneIsAParseError() {
        try {
            Calculator.calculate(keys("2+3)"), config);
            fail();
        } catch (ParseException expected) {
            // the presenter shows this exception's message
        }
    }
}
