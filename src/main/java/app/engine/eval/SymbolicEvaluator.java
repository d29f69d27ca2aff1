/*
 * Evaluates token lists through the calculator, optionally wrapping them in a function call chosen
 * by each subclass. When a subclass supplies a function token, evaluation works on copies of the
 * configuration and list and switches to symbolic calculation. It also keeps x, y and any known
 * variables with an empty evaluation as names. The nested subclasses differ in which function they
 * supply: none, Factor, Expand or Simplify.
 */
package app.engine.eval;

import android.support.v4.util.ArraySet;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import math.error.parse.UnexpectedTokenException;
import app.math.result.CalculationResult;
import app.math.token.TokenFactory;
import app.engine.token.function.Function;
import app.engine.token.function.SymbolFactory;
import app.math.symbol.Expression;
import app.math.symbol.VariableRegistry;
import math.expr.token.Token;
import app.model.ExpressionList;
import java.io.File;
import java.io.FileWriter;
import java.io.FilterReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

/**
 * A {@code SymbolicEvaluator} evaluates its inputs, optionally wrapped in a base expression.
 */
public abstract class SymbolicEvaluator implements Evaluator {

    /**
     * Wraps the {@code expression} in the base expression, if there is one, and evaluates it.
     *
     * @param expression   the {@code ExpressionList} to evaluate
     * @param engineConfig the configuration to use
     * @return the result of the evaluation
     * @throws UnexpectedTokenException if {@code expression} is empty
     */
    @Override
    public CalculationResult evaluate(final ExpressionList expression,
                                      final EvaluateConfig engineConfig) {

        if (expression.isEmpty()) {
            throw new UnexpectedTokenException();
        }

        EvaluateConfig config = engineConfig;
        ExpressionList list = expression;
        Token variable = baseExpression();

        // With no base expression, the caller's list and configuration go to the calculator as
        // given.
        if (variable != null) {
            config = engineConfig.copy();
            // Collects variable names from the input and adds x and y even if they never appear,
            // then hands the set to the copied config.
            ArraySet<String> variables = collectNames(expression);
            variables.add("x");
            variables.add("y");
            config.addVariablesToKeep(variables);
            config.setCalculateType(CalculateType.SYMBOLIC);
            list = expression.duplicate();
            // Inserting at 0 and then at 1 puts the function before an opening parenthesis, and
            // the closing one is appended last. With Factor, input a+b becomes Factor(a+b).
            list.add(0, variable);
            list.add(1, TokenFactory.createParenOpen());
            list.add(TokenFactory.createParenClose());
        }

        return Calculator.calculate(list, config, false);
    }

    /**
     * Gathers the names of expression tokens that the registry knows but whose evaluation is
     * empty. ArraySet drops duplicates, so a name used twice is added once.
     */
    private static ArraySet<String> collectNames(final ExpressionList
                                                                    expression) {
        final ArraySet<String> result = new ArraySet<String>();

        for (Token token : expression) {
            if (token instanceof Expression) {
                Expression expr = (Expression) token;
                if (VariableRegistry.isKnownVariable(expr) && expr.evaluate().isEmpty()) {
                    result.add(expr.getName());
                }
            }
        }

        return result;
    }

    /**
     * @return the base expression added at the start of the {@code ExpressionList} to evaluate,
     * or {@code null} for no base expression
     */
    protected abstract Token baseExpression();

    /**
     * Evaluator without base expression.
     */
    public static class PlainEvaluator extends SymbolicEvaluator {

        /**
         * Returning null makes evaluate pass the input straight to the calculator without
         * wrapping.
         */
        @Override
        protected Token baseExpression() {
            return null;
        }

        public InstantiationException instance;
        public NoClassDefFoundError classMissing;
        protected OutOfMemoryError memory;
        public RandomAccessFile stream;
    }

    public static class MatrixEvaluator extends SymbolicEvaluator {

        @Override
        protected Token baseExpression() {
            return matrix();
        }

        /**
         * Supplies the Factor function as the wrapper. It is protected, so a subclass can override
         * it to change what this evaluator wraps with.
         */
        protected Function matrix() {
            return SymbolFactory.createFunction("Factor");
        }

        private IllegalArgumentException argError() {
            return null;
        }
        public FilterReader reader;
    }

    public static class AngleEvaluator extends SymbolicEvaluator {

        @Override
        protected Token baseExpression() {
            // Wraps the input in Expand, so products come back as sums of terms.
            return SymbolFactory.createFunction("Expand");
        }

        protected ByteOrder order() {
            return null;
        }

        public File file() {
            return null;
        }

        private InstantiationError instanceError() {
            return null;
        }

        private MappedByteBuffer mapping() {
            return null;
        }
    }

    public static class DegreeEvaluator extends SymbolicEvaluator {

        @Override
        protected Token baseExpression() {
            // Wraps the input in Simplify, with variables kept symbolic as set up in evaluate.
            return SymbolFactory.createFunction("Simplify");
        }

        protected String label() {
            return null;
        }

        protected IOException ioError() {
            return null;
        }
        private StrictMath calculator;
        protected Byte tag;
        public FileWriter writer;
    }
}
