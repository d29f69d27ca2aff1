package math.config;

import android.content.Context;

import app.keyboard.KeyClickListener;
import app.settings.NumberFormatter;
import app.settings.Settings;
import app.stats.regression.RegressionType;
import calc.ops.Evaluator.BitWidth;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Set;

/**
 * This class is used to define common configuration when doing calculations.
 * Includes calculate type, angle unit, output type, variable to be kept, etc.
 */
public class EvaluateConfig implements Serializable, Cloneable {

    public static final int MODE_NONE = 0;
    public static final int MODE_DEFAULT = 1;

    private final java.util.HashSet<String> variablesToKeep =
            new java.util.HashSet<>(); // Variables in this set will not be replaced with its values.
    private AngleUnit angleUnit = AngleUnit.RADIAN; // Angle unit
    private CalculateType calculateType = CalculateType.SYMBOLIC; // Calculation type (decimal or symbolic)
    private OutputFormat outputFormat = OutputFormat.NORMAL; // Type of output
    private OutputFormat complexOutput = OutputFormat.COMPLEX; // Format of complex result.
    private boolean complexMode = false; // Determine real or complex number
    private boolean keepAllVariables = false; // Indicate whether to keep all variables or not (will ignore variablesToKeep when it is true)
    private EvaluateConfig.EvaluationEngine engine; // Engine used for evaluation.
    private BitWidth variableSubstitutions = null; // Bit width
    private boolean simplify = true; // Determine whether to simplify the expression (which will convert the expression to a simpler mathematical term).
    private RegressionType variableType = RegressionType.SINGLE_VAR; // Determine how many variables can an expression can have.
    private boolean expandPolynomial = true; // Determine to expand a polynomial or not.
    private boolean showIntermediate = true; // Indicates both final and intermediate result must be shown.
    private boolean approximateResult = true; // Indicate how the the result should be formatted.
    private boolean strictMode = false; // Indicates whether a strict checking is used or not.
    @RadixMode
    private int radixMode = EvaluateConfig.MODE_DEFAULT;
    private transient KeyClickListener task;

    /**
     * Constructor for default config.
     */
    private EvaluateConfig() {

    }

    /**
     * Constructor for config object.
     *
     * @param other instance used for copying.
     */
    public EvaluateConfig(EvaluateConfig other) {
        if (other == null) {
            return;
        }

        setAngleUnit(other.getAngleUnit());
        setCalculateType(other.getCalculateType());
        setOutputFormat(other.outputFormat);
        setComplexOutput(other.complexOutput);
        setComplexMode(other.complexMode);
        addVariablesToKeep(other.variablesToKeep);
        setKeepAllVariables(other.keepAllVariables);
        setVariableSubstitutions(other.variableSubstitutions);
        setSimplify(other.simplify);
        setVariableType(other.variableType);
        setExpandPolynomial(other.expandPolynomial);
        setEngine(other.engine);
        setShowIntermediate(other.showIntermediate);
        setApproximateResult(other.approximateResult);
        setRadixMode(other.radixMode);
        this.strictMode = other.strictMode;
    }

    /**
     * Creates instance of {@link EvaluateConfig} with default options.
     *
     * @return instance of {@link EvaluateConfig}.
     */
    public static EvaluateConfig createDefault() {
        return new EvaluateConfig();
    }

    /**
     * Creates instance of {@link EvaluateConfig} with values initialized from given {@link Context}.
     *
     * @param context instance of {@link Context}.
     * @return instance of {@link EvaluateConfig}.
     */
    public static EvaluateConfig fromContext(Context context) {
        return EvaluateConfig.fromSettings(NumberFormatter.getSettings(context));
    }

    /**
     * Creates instance of {@link EvaluateConfig} from given argument.
     *
     * @param other reference object used for initializing its values.
     * @return instance of {@link EvaluateConfig}.
     */
    public static EvaluateConfig copyOf(EvaluateConfig other) {
        if (other != null) {
            return other.copy();
        } else {
            return EvaluateConfig.createDefault();
        }
    }

    /**
     * Creates instance of {@link EvaluateConfig} from given {@link Settings}.
     *
     * @param s instance of {@link Settings}.
     * @return instance of {@link EvaluateConfig}.
     */
    private static EvaluateConfig fromSettings(Settings s) {
        EvaluateConfig config = EvaluateConfig.createDefault();

        config.setAngleUnit(s.getAngleUnit());
        config.setCalculateType(s.isSymbolic() ? CalculateType.SYMBOLIC : CalculateType.DECIMAL);
        config.setRadixMode(s.getRadixMode());
        config.setComplexOutput(s.getComplexOutput());
        config.setOutputFormat(s.getOutputFormat());
        config.setEngine(EvaluateConfig.EvaluationEngine.SYMJA);
        config.setExpandPolynomial(s.isExpandPolynomial());
        config.setShowIntermediate(s.isShowIntermediate());
        config.setApproximateResult(s.isApproximateResult());
        config.addVariablesToKeep(s.getVariablesToKeep());
        config.setStrictMode(s.isStrictMode());
        return config;
    }

    /**
     * Sets the {@link RegressionType} used for variables.
     *
     * @param variableType instance of {@link RegressionType}.
     * @return instance of {@link EvaluateConfig}.
     */
    public EvaluateConfig setVariableType(RegressionType variableType) {
        this.variableType = variableType;
        return this;
    }

    /**
     * Sets the angle unit to be used.
     *
     * @param angleUnit instance of {@link AngleUnit}.
     * @return instance of {@link EvaluateConfig}.
     */
    public EvaluateConfig setAngleUnit(AngleUnit angleUnit) {
        this.angleUnit = angleUnit;
        return this;
    }

    /**
     * Sets how the calculation will be carried out.
     *
     * @param calculateType either {@link CalculateType#DECIMAL} or {@link CalculateType#SYMBOLIC}.
     * @return instance of {@link EvaluateConfig}.
     */
    public EvaluateConfig setCalculateType(CalculateType calculateType) {
        this.calculateType = calculateType;
        return this;
    }

    /**
     * Sets the format for complex results.
     *
     * @param complexOutput instance of {@link OutputFormat}.
     * @return instance of {@link EvaluateConfig}.
     */
    public EvaluateConfig setComplexOutput(OutputFormat complexOutput) {
        this.complexOutput = complexOutput;
        return this;
    }

    /**
     * Adds elements to {@link #variablesToKeep}.
     *
     * @param variablesToKeep set of variable names.
     * @return instance of {@link EvaluateConfig}.
     */
    public EvaluateConfig addVariablesToKeep(Set<String> variablesToKeep) {
        this.variablesToKeep.addAll(variablesToKeep);
        return this;
    }

    /**
     * Adds elements to {@link #variablesToKeep}.
     *
     * @param variablesToKeep array of string.
     * @return instance of {@link EvaluateConfig}.
     */
    public EvaluateConfig addVariablesToKeep(String... variablesToKeep) {
        this.variablesToKeep.addAll(Arrays.asList(variablesToKeep));
        return this;
    }

    /**
     * Sets value of {@link #radixMode}.
     */
    public void setRadixMode(@RadixMode int mode) {
        this.radixMode = mode;
    }

    /**
     * Set value of {@link #variableSubstitutions}.
     *
     * @param variableSubstitutions instance of {@link BitWidth}.
     */
    public void setVariableSubstitutions(BitWidth variableSubstitutions) {
        this.variableSubstitutions = variableSubstitutions;
    }

    /**
     * Set value of {@link #engine}.
     *
     * @param engine instance of {@link EvaluationEngine}.
     */
    public void setEngine(EvaluationEngine engine) {
        this.engine = engine;
    }

    /**
     * Set value of {@link #expandPolynomial}.
     *
     * @param expandPolynomial true to expand polynomial, otherwise false.
     */
    public void setExpandPolynomial(boolean expandPolynomial) {
        this.expandPolynomial = expandPolynomial;
    }

    /**
     * Indicates that the variable must be kept or not in later evaluation.
     *
     * @param name name of the variable.
     * @return true if the variable should NOT be replaced with its value, otherwise false.
     */
    public boolean shouldKeepVariable(String name) {
        return this.keepAllVariables || this.variablesToKeep.contains(name);
    }

    /**
     * Sets the format for the final result.
     *
     * @param outputFormat instance of {@link OutputFormat}.
     * @return instance of {@link EvaluateConfig}.
     */
    /** The input that CALC evaluates once it has asked for its variables. */
    public KeyClickListener getTask() {
        return task;
    }

    public EvaluateConfig setTask(KeyClickListener task) {
        this.task = task;
        return this;
    }

    public EvaluateConfig setOutputFormat(OutputFormat outputFormat) {
        this.outputFormat = outputFormat;
        return this;
    }

    /**
     * Sets the boolean value to indicate that the result must be simplified.
     *
     * @param simplify true to simplify expression.
     */
    public void setSimplify(boolean simplify) {
        this.simplify = simplify;
    }

    /**
     * Determines whether polynomials are expanded.
     *
     * @return true to expand polynomial, otherwise false.
     */
    public boolean isExpandPolynomial() {
        return expandPolynomial;
    }

    /**
     * Sets the complex mode to either real or complex number.
     *
     * @param complexMode true for complex, otherwise real number.
     * @return instance of {@link EvaluateConfig}.
     */
    public EvaluateConfig setComplexMode(boolean complexMode) {
        this.complexMode = complexMode;
        return this;
    }

    /**
     * Determines the choices of simplifying the expression or not.
     *
     * @return true if simplification is enabled, false otherwise.
     */
    public boolean isSimplify() {
        return simplify;
    }

    /**
     * Creates a copy of {@link EvaluateConfig}.
     *
     * @return instance of {@link EvaluateConfig}.
     */
    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * Sets the {@link #keepAllVariables} value.
     *
     * @param keepAllVariables true to keep all variables, otherwise false.
     * @return instance of {@link EvaluateConfig}.
     */
    public EvaluateConfig setKeepAllVariables(boolean keepAllVariables) {
        this.keepAllVariables = keepAllVariables;
        return this;
    }

    /**
     * Gets value of {@link #complexOutput}.
     *
     * @return instance of {@link OutputFormat}.
     */
    public OutputFormat getComplexOutput() {
        return this.complexOutput;
    }

    /**
     * Returns the angle unit used to computation.
     *
     * @return instance of {@link AngleUnit}.
     */
    public AngleUnit getAngleUnit() {
        return angleUnit;
    }

    /**
     * Sets the boolean show intermediate.
     *
     * @param showIntermediate true to show both intermediate and final result.
     * @return instance of {@link EvaluateConfig}.
     */
    public EvaluateConfig setShowIntermediate(boolean showIntermediate) {
        this.showIntermediate = showIntermediate;
        return this;
    }

    /**
     * Returns the calculation type used to computation.
     *
     * @return instance of {@link CalculateType}.
     */
    public CalculateType getCalculateType() {
        return calculateType;
    }

    /**
     * Sets the {@link #approximateResult} value.
     *
     * @param approximate value of {@link #approximateResult}.
     */
    public void setApproximateResult(boolean approximate) {
        this.approximateResult = approximate;
    }

    /**
     * Gets the format for the final result.
     *
     * @return instance of {@link OutputFormat}.
     */
    public OutputFormat getOutputFormat() {
        return outputFormat;
    }

    /**
     * Sets {@link #strictMode} to true if the evaluation should be in strict mode.
     *
     * @param strict true to enable strict mode.
     */
    public void setStrictMode(boolean strict) {
        this.strictMode = strict;
    }

    /**
     * Removes all of the elements from {@link #variablesToKeep}.
     *
     * @return instance of {@link EvaluateConfig}.
     */
    public EvaluateConfig clearVariablesToKeep() {
        this.variablesToKeep.clear();
        return this;
    }

    /**
     * Determines the choices of calculation by real or imaginary number.
     *
     * @return true if the complex mode is enabled, false otherwise.
     */
    public boolean isComplexMode() {
        return complexMode;
    }

    /**
     * Creates a copy of {@link EvaluateConfig}.
     *
     * @return instance of {@link EvaluateConfig}.
     */
    public EvaluateConfig copy() {
        EvaluateConfig config = new EvaluateConfig(this);
        config.task = this.task;
        return config;
    }

    /**
     * Returns the {@link RegressionType} used for variables.
     *
     * @return instance of {@link RegressionType}.
     */
    public RegressionType getVariableType() {
        return variableType;
    }

    /**
     * Returns value for {@link #variableSubstitutions}.
     *
     * @return instance of {@link BitWidth}.
     */
    public BitWidth getVariableSubstitutions() {
        return variableSubstitutions;
    }

    /**
     * Returns value of {@link  #engine}.
     *
     * @return instance of {@link EvaluationEngine}.
     */
    public EvaluateConfig.EvaluationEngine getEngine() {
        return this.engine;
    }

    /**
     * Returns value of {@link #showIntermediate}.
     *
     * @return true show both intermediate and final result, otherwise false.
     */
    public boolean isShowIntermediate() {
        return this.showIntermediate;
    }

    /**
     * Gets value of {@link #approximateResult}.
     *
     * @return true if the result is formatted, otherwise false.
     */
    public boolean isApproximateResult() {
        return approximateResult;
    }

    /**
     * Returns value of {@link #radixMode}.
     *
     * @return one of {@link EvaluateConfig#MODE_NONE}, {@link EvaluateConfig#MODE_DEFAULT}.
     */
    @EvaluateConfig.RadixMode
    public int getRadixMode() {
        return radixMode;
    }

    /**
     * Returns the boolean value of {@link #strictMode}.
     *
     * @return true if {@link #strictMode} is set to true, otherwise false.
     */
    public boolean isStrictMode() {
        return this.strictMode;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        return "EvaluateConfig{" +
                "angleUnit=" + angleUnit +
                ", calculateType=" + calculateType +
                ", outputFormatType=" + outputFormat +
                ", complexOutputType=" + complexOutput +
                ", complexMode=" + complexMode +
                ", variablesToBeKept=" + variablesToKeep +
                ", keepAllVariable=" + keepAllVariables + "}";
    }

    /**
     * Annotation marking a radix mode value.
     */
    public @interface RadixMode {

    }

    /**
     * The engine used to compute, parse, evaluate or even simplify expressions.
     */
    public enum EvaluationEngine {
        /**
         * Symja evaluation engine.
         */
        SYMJA,
        /**
         * JSX evaluation engine.
         */
        JSX;
    }
}
