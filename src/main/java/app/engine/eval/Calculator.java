package app.engine.eval;

import app.engine.eval.rules.AstParser;
import app.formula.convert.FormulaConverter;
import app.math.result.CalculationResult;
import app.math.result.ExpressionConverter;
import app.math.result.PolarResult;
import app.model.ExpressionList;
import calc.export.node.ExprNode;
import calc.parser.TokenType;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import math.config.OutputFormat;
import math.error.EvaluationException;
import math.error.parse.ParseException;
import math.expr.token.Token;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.parser.client.SyntaxError;
import org.matheclipse.parser.client.math.MathException;

/**
 * The app's one evaluation engine: a Symja {@link ExprEvaluator} loaded with the rules of
 * {@link RuleLibrary}, and the static entry points that turn a token list into a
 * {@link CalculationResult}.
 */
public class Calculator {

    private static Calculator instance;

    private final ExprEvaluator evaluator;

    private Calculator() {
        evaluator = new ExprEvaluator();
        for (String rule : RuleLibrary.defaultRules()) {
            evaluator.eval(rule);
        }
    }

    public static synchronized Calculator getInstance() {
        if (instance == null) {
            instance = new Calculator();
        }
        return instance;
    }

    public ExprEvaluator getEvaluator() {
        return evaluator;
    }

    public ExprEvaluator getEngine() {
        return evaluator;
    }

    /**
     * Parses Symja input text without evaluating it.
     */
    public IExpr parse(String text) {
        try {
            return evaluator.parse(text);
        } catch (SyntaxError e) {
            throw new ParseException(e.getMessage());
        }
    }

    public synchronized IExpr eval(IExpr expr) {
        return evaluator.eval(expr);
    }

    public synchronized IExpr evaluate(IExpr expr) {
        return evaluator.eval(expr);
    }

    public synchronized IExpr evaluate(String text) {
        try {
            return evaluator.eval(text);
        } catch (SyntaxError e) {
            throw new ParseException(e.getMessage());
        } catch (MathException e) {
            throw new EvaluationException(e);
        }
    }

    public IExpr evaluateText(String text) {
        return evaluate(text);
    }

    /**
     * Sets the engine variable {@code name} to {@code value}.
     */
    public synchronized void assign(String name, IExpr value) {
        evaluator.defineVariable(name, value);
    }

    public static CalculationResult calculate(ExpressionList expression, EvaluateConfig config) {
        return calculate(expression, config, true);
    }

    public static CalculationResult evaluate(ExpressionList expression, EvaluateConfig config) {
        return calculate(expression, config, true);
    }

    /**
     * @param decimalFallback when the exact result has a form the token model cannot show, give
     *                        its decimal value instead
     */
    public static CalculationResult calculate(ExpressionList expression, EvaluateConfig config,
                                              boolean decimalFallback) {
        ExpressionList terms = AstParser.substituteAns(expression);
        for (Token token : terms) {
            if (token.getType() == TokenType.FUN_POL) {
                // Pol(x,y) gives r∠θ
                config = config.copy().setOutputFormat(OutputFormat.POLAR_COORDINATES);
                break;
            }
        }
        ExprNode<? extends Token> tree = AstParser.parseExpression(terms, config);
        if (config.getOutputFormat() == OutputFormat.DMS) {
            return new DmsConverter().convertToDms(terms, tree, config);
        }
        return calculate(terms, tree.format(config), config, decimalFallback);
    }

    /**
     * Evaluates {@code input}, the Symja text of {@code expression}.
     */
    public static CalculationResult calculate(ExpressionList expression, String input,
                                              EvaluateConfig config, boolean decimalFallback) {
        Calculator engine = getInstance();
        IExpr parsed = engine.parse(input);
        boolean decimal = config.getCalculateType() == CalculateType.DECIMAL;
        IExpr result = engine.evaluate(decimal ? F.N(parsed) : parsed);
        if (ExpressionConverter.isSpecialValue(result)) {
            // a division by zero, an infinite or undefined value
            throw new EvaluationException(result.toString());
        }
        if (!result.isList() && result.exists(IExpr::isList)) {
            // left unevaluated on matrices or vectors: a singular inverse, sizes that do not fit
            throw new EvaluationException(result.toString().replaceAll("\\s+", ""));
        }
        if (!decimal && decimalFallback && !ExpressionConverter.isSupported(result, config)) {
            IExpr numeric = engine.evaluate(F.N(result));
            if (numeric.isNumber()) {
                result = numeric;
                decimal = true;
            }
        }
        // r∠θ when asked for, and for complex values when complex results are set to polar
        if (result.isNumber() && (config.getOutputFormat() == OutputFormat.POLAR_COORDINATES
                || config.getComplexOutput() == OutputFormat.POLAR_COORDINATES
                && (result.isComplex() || result.isComplexNumeric()))) {
            return polar(expression, result, config);
        }
        if (decimal) {
            return ExpressionConverter.fromExpression(expression, result);
        }
        return ExpressionConverter.toResult(result);
    }

    /**
     * Gives the solution of a system, {@code solve} being its Symja form and {@code input} its text.
     */
    public static CalculationResult solveSystem(ExpressionList expression, String input, IExpr solve,
                                                EvaluateConfig config, boolean decimalFallback) {
        return ExpressionConverter.toResult(getInstance().evaluate(solve));
    }

    // r∠θ, the angle in the configured unit
    private static CalculationResult polar(ExpressionList expression, IExpr value, EvaluateConfig config) {
        Calculator engine = getInstance();
        String arg;
        switch (config.getAngleUnit()) {
            case DEGREE:
                arg = "ArgDegree";
                break;
            case GRADIAN:
                arg = "ArgGradian";
                break;
            default:
                arg = "Arg";
        }
        IExpr radius = engine.evaluate(F.N(F.Abs(value)));
        IExpr angle = engine.evaluate("N(" + arg + "(" + value + "))");
        return new PolarResult(expression, FormulaConverter.fromTree(radius),
                FormulaConverter.fromTree(angle));
    }

    /**
     * Factors the expression: the prime factors of an integer, otherwise the factored polynomial.
     */
    public static ExpressionList factor(ExpressionList expression, EvaluateConfig config) {
        Calculator engine = getInstance();
        IExpr value = engine.evaluate(engine.parse(AstParser.parseExpression(expression, config).format(config)));
        IExpr factored = engine.evaluate(value.isInteger() ? F.FactorInteger(value) : F.Factor(value));
        if (value.isInteger()) {
            // {{p1,e1},{p2,e2},...} as p1^e1*p2^e2*...
            StringBuilder text = new StringBuilder();
            for (int i = 1; i < factored.size(); i++) {
                IExpr pair = factored.getAt(i);
                if (text.length() > 0) text.append("*");
                text.append(pair.getAt(1));
                if (!pair.getAt(2).isOne()) text.append("^").append(pair.getAt(2));
            }
            return FormulaConverter.parse(text.length() == 0 ? value.toString() : text.toString());
        }
        return FormulaConverter.fromTree(factored);
    }
}
