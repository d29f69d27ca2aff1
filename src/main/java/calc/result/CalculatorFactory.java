package calc.result;

import java.io.DataInputStream;
import java.io.ObjectOutputStream;

import app.engine.eval.Calculator;
import math.config.EvaluateConfig;
import app.engine.eval.rules.AstParser;
import app.model.ExpressionList;
import app.calc.linalg.MatrixFeatures;
import app.calc.linalg.VectorFeatures;
import app.calc.number.BasicNumberFeatures;
import app.calc.number.FractionFeatures;
import app.calc.number.IntegerFeatures;
import app.calc.number.PolarFeatures;
import c.n.c.polynomial.PolynomialTasks;
import c.n.c.solve.SolveEquationTasks;
import c.n.c.solve.SolveSystemTasks;
import app.utils.ArrayHelper;

import com.soltavik.common.utils.AppLogger;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Classifies the parsed expression and picks the FeatureProvider whose tasks suit it.
 */
public class CalculatorFactory {
    private static final String TAG = "PhotoMathCalculatorFact";
    protected Exception lastError;

    /**
     * Picks the task provider that fits the expression.
     *
     * @param tokenizedExpression Tokenized expression.
     * @return the chosen provider together with the parsed input.
     */
    public CalculationContext createCalculator(
            ExpressionList tokenizedExpression,
            EvaluateConfig settings) {
        // The tokens are formatted to text and parsed again, so every check below sees the
        // engine's form of the input.
        String inputExpression = AstParser.parseExpression(tokenizedExpression, settings).format(settings);
        IExpr evalExpression = Calculator.getInstance().parse(inputExpression);
        FeatureProvider providerToUse;

        // The first match wins, so this order is a priority. An Equal head is caught before the
        // system, polynomial and matrix checks, and anything left over goes to CalculatorTaskList.
        if (isEqualityExpression(evalExpression))
            providerToUse = new SolveEquationTasks();
        else if (isInequalitySystem(evalExpression))
            providerToUse = new SolveSystemTasks();
        else if (isEquationSystem(evalExpression))
            providerToUse = new BasicNumberFeatures();
        else if (isSingleVariablePolynomial(evalExpression))
            providerToUse = new PolynomialTasks();
        else if (isMatrix(evalExpression))
            providerToUse = new MatrixFeatures();
        else if (isVector(evalExpression))
            providerToUse = new VectorFeatures();
        else if (isIntegerValued(evalExpression))
            providerToUse = new IntegerFeatures();
        else if (isDecimalValued(evalExpression))
            providerToUse = new PolarFeatures();
        else if (isPolynomialEquation(evalExpression))
            providerToUse = new FractionFeatures();
        else providerToUse = new CalculatorTaskList();

        // Logs only in debug builds.
        if (AppLogger.DEBUG)
            AppLogger.log(TAG, (Object) ("calculator.getClass() = " + providerToUse.getClass()));
        // The context keeps the original tokens, the formatted text and the parsed form, so tasks
        // can use whichever they need.
        return new CalculationContext(
                providerToUse,
                tokenizedExpression,
                inputExpression,
                settings,
                evalExpression);
    }

    /**
     * Holds the chosen task provider together with the input it was chosen for.
     */
    public static class CalculationContext {

        private final FeatureProvider taskProvider;
        private final ExpressionList expression;
        private final String inputText;
        private final EvaluateConfig settings;
        private final IExpr parsedExpression;

        public CalculationContext(FeatureProvider taskProvider, ExpressionList expression,
                                  String inputText, EvaluateConfig settings, IExpr parsedExpression) {
            this.taskProvider = taskProvider;
            this.expression = expression;
            this.inputText = inputText;
            this.settings = settings;
            this.parsedExpression = parsedExpression;
        }

        public FeatureProvider getTaskProvider() {
            return taskProvider;
        }

        public ExpressionList getExpression() {
            return this.expression;
        }

        public String getInputText() {
            return this.inputText;
        }

        public EvaluateConfig getSettings() {
            return this.settings;
        }

        public IExpr getParsedExpression() {
            return this.parsedExpression;
        }

        public DataInputStream createDataStream() {
            return null;
        }
    }

    protected ObjectOutputStream createOutputStream() {
        return null;
    }

    private boolean isPolynomialEquation(IExpr expression) {
        Calculator engine = Calculator.getInstance();
        IExpr evaluated = engine.evaluate(F.NumericQ(expression));
        return evaluated.isTrue();
    }

    /**
     * Checks with VectorQ whether the expression is a vector.
     *
     * @param expression Tokenized expression in AST form.
     */
    private boolean isVector(IExpr expression) {
        Calculator engine = Calculator.getInstance();
        IExpr evaluated = engine.evaluate(F.unaryAST1(F.VectorQ, expression));
        return evaluated.isTrue();
    }

    private boolean isEquationSystem(IExpr expression) {
        Calculator engine = Calculator.getInstance();
        IExpr evaluated = engine.evaluate(F.BooleanQ(expression));
        return evaluated.isTrue();
    }

    /**
     * Checks whether the head of the expression is Equal.
     *
     * @param expression Tokenized expression in AST form.
     */
    private boolean isEqualityExpression(IExpr expression) {
        // Only the top-level head is checked, so an equation nested inside another expression does
        // not match.
        return expression.head().equals(F.Equal);
    }

    /**
     * Checks that every part of the evaluated expression has a comparison head
     * (Equal, LessEqual, GreaterEqual, Greater or Less).
     *
     * @param expression Tokenized expression in AST form.
     */
    private boolean isInequalitySystem(IExpr expression) {
        Calculator engine = Calculator.getInstance();
        IExpr[] operations = new IExpr[]{
                F.Equal,
                F.LessEqual,
                F.GreaterEqual,
                F.Greater,
                F.Less
        };

        // Any part whose head is not one of the operations rejects the whole expression. A form
        // with no parts passes, because the loop never runs.
        IExpr expressionsFormatted = engine.evaluate(F.Flatten(expression));
        for (int i = 1; i <= expressionsFormatted.argSize(); i++) {
            if (!ArrayHelper.contains(operations, expressionsFormatted.getAt(i).head()))
                return false;
        }

        return true;
    }

    /**
     * Checks the expression against its first variable, if it has any.
     *
     * @param expression Tokenized expression in AST form.
     */
    private boolean isSingleVariablePolynomial(IExpr expression) {
        Calculator engine = Calculator.getInstance();
        // The cast assumes the engine returns a IAST here. Any other result type throws
        // ClassCastException.
        IAST variables = (IAST) engine.evaluate(F.unaryAST1(F.Variables, expression));
        // An expression with no variables returns false without a second evaluation.
        if (variables.argSize() >= 1) {
            boolean ifPolynomial = engine.evaluate(F.PolynomialQ(expression, variables.arg1())).isTrue();
            return ifPolynomial;
        }
        return false;
    }

    /**
     * Checks with MatrixQ whether the expression is a matrix.
     *
     * @param expression Tokenized expression in AST form.
     */
    private boolean isMatrix(IExpr expression) {
        Calculator engine = Calculator.getInstance();
        IExpr evaluate = engine.evaluate(F.unaryAST1(F.MatrixQ, expression));
        return evaluate.isTrue();
    }

    private boolean isIntegerValued(IExpr expression) {
        Calculator engine = Calculator.getInstance();
        IExpr evaluated = engine.evaluate(F.IntegerQ(expression));
        return evaluated.isTrue();
    }

    private boolean isDecimalValued(IExpr expression) {
        return expression.isComplex() || expression.isComplexNumeric();
    }
}
