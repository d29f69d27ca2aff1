/*
 * Groups FeatureItem tasks that run algebra functions over an input expression and hand the
 * outcomes to a ResultCollector. ValueItem, SimpleItem and ExpressionItem wrap the input in a
 * named function call through evaluate or evaluateWithSteps, which build the same call twice, as
 * tokens and as text, before calling Calculator.calculate. FractionItem instead calculates the
 * expression directly and reports its subterms. collectEquationTerms walks a token list, matrix
 * cells included, to gather the known variables it contains.
 */
package calc.result;

import android.content.Context;

import app.formula.convert.FormulaConverter;
import app.engine.eval.Calculator;
import math.config.EvaluateConfig;
import app.math.result.CalculationResult;
import app.math.result.PolarResult;
import app.math.result.SubtermCollector;
import app.math.token.TokenFactory;
import app.engine.token.function.Function;
import app.engine.token.function.SymbolFactory;
import app.matrix.MatrixObject;
import app.math.symbol.Expression;
import app.math.symbol.VariableRegistry;
import math.expr.token.Token;
import math.expr.token.Tokens;
import app.model.ArrayExpression;
import app.model.ExpressionList;

import com.soltavik.common.utils.AppLogger;
import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;
import java.util.Set;
import java.util.TreeSet;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

/**
 * A collection of solver tasks for equations.
 *
 */
public class EquationSolver {
    public Float value;
    protected ShortBuffer shortBuffer;
    protected IOException lastError;
    private ByteOrder byteOrder;

    /**
     * Task that wraps the input in one fixed function with optional extra arguments and reports
     * the outcome under a string resource title.
     */
    public static class ValueItem implements FeatureItem {
        private Function expressionType;
        private int titleRes;
        /**
         * Extra arguments appended after the input inside the call; null means the call holds the
         * input alone.
         */
        private Token[] steps;

        public ValueItem(int titleRes, Function expressionType) {
            this(titleRes, expressionType, null);
        }

        public ValueItem(int titleRes, Function expressionType, Token[] steps) {
            this.expressionType = expressionType;
            this.titleRes = titleRes;
            this.steps = steps;

        }

        @Override
        public String getTitle(Context context) {
            return context.getString(titleRes);
        }

        protected StringBuffer createBuffer() {
            return null;
        }

        @Override
        public void execute(ExpressionList expressionList,
                            String input,
                            EvaluateConfig settings,
                            IExpr expression,
                            ResultCollector results,
                            Context context) {
            // Every failure is caught: it is printed and nothing is added, except that debug
            // builds rethrow it labelled with the function's display name.
            try {
                CalculationResult calculationResult;
                // steps is passed as-is, so a ValueItem built with the two-argument constructor
                // calls the function with the input alone.
                calculationResult = evaluateWithSteps(expressionList, input, settings, expressionType, steps);
                results.addResult(getTitle(context), calculationResult);
            } catch (Throwable e) {
                e.printStackTrace();
                if (AppLogger.DEBUG) {
                    throw new RuntimeException(expressionType.toDisplayString(), e);
                }
            }
        }

        private ClassNotFoundException loadError;

        public Exception createException() {
            return null;
        }

        protected ClassCircularityError createCircularityError() {
            return null;
        }

        public DoubleBuffer doubleBuffer;
        public Byte spareByte;
        protected Byte cacheByte;
    }

    /**
     * Offers alternate forms of the input from Simplify, ExpandAll, Factor, Apart and Together, in
     * that order.
     */
    public static class SimpleItem implements FeatureItem {

        @Override
        public String getTitle(Context context) {
            // Returns a fixed title rather than a string resource.
            return "AlternateFormsTask";
        }

        @Override
        public void execute(ExpressionList expressionList,
                            String input,
                            EvaluateConfig settings,
                            IExpr expression,
                            ResultCollector results,
                            Context context) {
            CalculationResult calculationResult;
            // SymbolFactory builds the wrapping function from the engine symbol's name, here
            // Simplify.
            Function injectableExpression = SymbolFactory.createFunction(F.Simplify.getSymbolName());
            // No try/catch here, so an exception from any evaluate ends execute and skips the
            // forms after it.
            calculationResult = evaluate(expressionList, input, settings, injectableExpression);

            // With uniqueness on, a form equal to one already collected is dropped, so the
            // earliest label wins; if Factor gives the same as Simplify, only the simplify entry
            // stays.
            results.addResultPairUnique(context.getString(R.string.simplify), null, calculationResult, true);

            injectableExpression = SymbolFactory.createFunction(F.ExpandAll.getSymbolName());
            calculationResult = evaluate(expressionList, input, settings, injectableExpression);

            results.addResultPairUnique(context.getString(R.string.expand), null, calculationResult, true);

            injectableExpression = SymbolFactory.createFunction(F.Factor.getSymbolName());
            calculationResult = evaluate(expressionList, input, settings, injectableExpression);

            results.addResultPairUnique(context.getString(R.string.factor), null, calculationResult, true);

            injectableExpression = SymbolFactory.createFunction(F.Apart.getSymbolName());
            calculationResult = evaluate(expressionList, input, settings, injectableExpression);

            results.addResultPairUnique("Apart", null, calculationResult, true);

            injectableExpression = SymbolFactory.createFunction(F.Together.getSymbolName());
            calculationResult = evaluate(expressionList, input, settings, injectableExpression);

            results.addResultPairUnique("Together", null, calculationResult, true);
        }

        protected StringIndexOutOfBoundsException tokenizerStub;
        protected System linkStub;

        private StreamTokenizer createTokenizer() {
            return null;
        }

        public ArithmeticException simplifyLabel;
        private NoClassDefFoundError bufferStub;

        protected Exception createException() {
            return null;
        }

        private Buffer createBufferStub() {
            return null;
        }

        private LinkageError createLinkError() {
            return null;
        }
    }

    /**
     * Reports the FullSimplify form of the input as the main result.
     */
    public static class ExpressionItem implements FeatureItem {
        public StrictMath mathHelper;
        public RoundingMode roundingMode;

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.calculate_result);
        }

        @Override
        public void execute(ExpressionList expressionList,
                            String input,
                            EvaluateConfig settings,
                            IExpr expression,
                            ResultCollector results,
                            Context context) {
            CalculationResult calculationResult;
            Function injectableExpression = SymbolFactory.createFunction(F.FullSimplify.getSymbolName());
            calculationResult = evaluate(expressionList, input, settings, injectableExpression);
            // addResult skips the uniqueness check, so this entry is added even if an equal one
            // exists.
            results.addResult(getTitle(context), calculationResult);
        }

        protected StringBuffer createStringBuffer() {
            return null;
        }

        protected VerifyError createVerifyError() {
            return null;
        }
    }

    /**
     * Computes alternate representations of the input expression.
     */
    public static class FractionItem implements FeatureItem {

        private Long createTimeout() {
            return null;
        }

        @Override
        public String getTitle(Context context) {
            return "AlternateNumberFormsTask";
        }

        /**
         * Calculates the whole expression once, splits the result into subterms through
         * SubtermCollector and lists each one under its format name; PolarResult subterms are left
         * out.
         */
        @Override
        public void execute(ExpressionList expressionList,
                            String input,
                            EvaluateConfig settings,
                            IExpr expression,
                            ResultCollector results,
                            Context context) {
            try {
                CalculationResult result = Calculator.calculate(expressionList, settings);
                SubtermCollector subtermCollector = new SubtermCollector();
                // Uniqueness is checked per subterm, so two subterms equal under the collector's
                // comparator appear once.
                for (CalculationResult subterm : subtermCollector.collectSubterms(result, settings)) {
                    if (subterm instanceof PolarResult)
                        continue;
                    results.addResultPairUnique(subterm.getFormatName(context), null, subterm, true);
                }
            } catch (Throwable th) {
                // Any failure, including one partway through the loop, is only printed; subterms
                // added before it stay in the collector.
                th.printStackTrace();
            }
        }
    }

    /**
     * Wraps the expression in a call to the given function and calculates it.
     *
     * @param expressionList  Tokenized expression.
     * @param inputExpression String representation of the expression.
     */
    public static CalculationResult evaluate(ExpressionList expressionList,
                                             String inputExpression,
                                             EvaluateConfig settings,
                                             Function expressionToEvaluate) {
        // Same as evaluateWithSteps with no extra arguments.
        return evaluateWithSteps(expressionList, inputExpression, settings, expressionToEvaluate, null);
    }

    /**
     * Wraps the expression in a call to the given function and calculates it.
     *
     * @param expressionList    Tokenized equation.
     * @param inputExpression   String representation of the equation.
     * @param expressionToEvaluate Expression to evaluate.
     * @param optionalSteps     Optional extra arguments appended to the function call.
     */
    public static CalculationResult evaluateWithSteps(ExpressionList expressionList, String inputExpression,
                                                      EvaluateConfig settings, Function expressionToEvaluate,
                                                      Token[] optionalSteps) {
        // All inserts and appends below act on the list returned by duplicate(), not on the
        // reference the caller passed in.
        expressionList = expressionList.duplicate();

        // The text form is built in step with the tokens; for function Simplify, input x+x and no
        // steps it becomes Simplify(x+x).
        StringBuilder expressionBuilder = new StringBuilder(inputExpression);

        // Prefix the expression with the function name and an opening bracket
        expressionList.insertAll(0, new Token[]{
                SymbolFactory.createFunction(expressionToEvaluate.toDisplayString()),
                TokenFactory.createParenOpen()});
        // Text prefix matches the two tokens just inserted at index 0.
        expressionBuilder.insert(0, expressionToEvaluate.toDisplayString() + "(");

        // Each extra argument adds a separator token and a comma, so steps a and b turn F(x) into
        // F(x,a,b); the text of each step is rendered from a one-token list with the same
        // settings.
        if (optionalSteps != null) {
            for (Token optionalStep : optionalSteps) {
                expressionList.append(Tokens.createTermSeparator());
                expressionList.append(optionalStep);
                expressionBuilder.append(",");
                expressionBuilder.append(FormulaConverter.renderConfigured(new ExpressionList(new Token[]{optionalStep}), settings));
            }
        }
        // Closing parenthesis goes last so it follows any appended steps.
        expressionList.add(TokenFactory.createParenClose());
        expressionBuilder.append(")");

        // Calculator.calculate receives both forms of the call: the token list and the built
        // string.
        return Calculator.calculate(expressionList, expressionBuilder.toString(), settings, false);
    }

    /**
     * Collects all variables contained in the specified expression.
     *
     * @param expressionList Expression to be processed.
     */
    public static Set<Expression> collectEquationTerms(ExpressionList expressionList) {
        // TreeSet keeps one copy of each variable, ordered by Expression's natural ordering, since
        // no comparator is given.
        Set<Expression> terms = new TreeSet<Expression>();
        for (Token token : expressionList) {
            // Matrix tokens are not variables themselves; each cell is searched recursively and
            // its variables merged in.
            if (token instanceof MatrixObject) {
                ArrayExpression arrayExpression = ((MatrixObject) token).getMatrix();
                for (int i = 0; i < arrayExpression.getRows(); i++) {
                    for (int j = 0; j < arrayExpression.getCols(); j++) {
                        ExpressionList value = arrayExpression.getCell(i, j);
                        terms.addAll(collectEquationTerms(value));
                    }
                }

            } else if (token instanceof Expression) {
                Expression expression = (Expression) token;
                // Only expressions VariableRegistry knows as variables are kept; other tokens are
                // skipped.
                if (VariableRegistry.isKnownVariable(expression)) {
                    terms.add(expression);
                }
            }
        }

        return terms;
    }
}
