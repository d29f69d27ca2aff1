/*
 * Turns a function-call node and its argument children into call text for the evaluation engine.
 * format first tries the trigonometric names, then dispatches on the function's token type for
 * integrals, sums and products, derivatives, limits, roots, solve, Pol and Rec, and sends every
 * other name to convertFunction, which picks variables by argument pattern. Many branches copy the
 * config and mark a bound variable as kept, so that variable stays symbolic instead of being
 * substituted; several also switch the angle unit to radians. Argument counts and variable
 * positions are checked with the inherited helpers checkArgCount, checkVariable and checkBraces
 * before children are formatted.
 */
package calc.export.node;

import android.os.Build;

import math.config.AngleUnit;
import math.config.EvaluateConfig;
import math.error.parse.ParseException;
import app.engine.eval.rules.FunctionNameTable;
import app.engine.token.function.Function;
import app.math.symbol.Expression;
import math.expr.token.Token;
import com.tool.calculator.casio.fx991.es.plus.BuildConfig;

public class FunctionCallConverter extends BracketNode {

    public FunctionCallConverter(Function value) {
        super(value);
    }

    private boolean isKnownFunction(String name) {
        // A case-insensitive linear scan of KeyAction.functionNames; it returns on the first
        // match.
        for (String s : KeyAction.functionNames) {
            if (name.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String format(EvaluateConfig config) {


        // Trigonometric and inverse names return here, so the type switch below never sees them;
        // any other name yields null and continues.
        String trigFunc = convertTrig(config);
        if (trigFunc != null) return trigFunc;


        switch (value.getType()) {
            case FUN_DEFINED_INTEGRATE:
                return convertIntegral(config);
            case FUN_SUM:
            case FUN_PRODUCT: {
                String summation = value.toString();
                // With three children (body, lower, upper), the variable is always x. Children f,
                // 1, 10 give Sum(f,{x,1,10}), and only the body is formatted with x kept.
                if (getChildCount() == 3) {
                    //summation(x, a, b) variable x must not contain expression
                    EvaluateConfig parentConfig = config.copy().addVariablesToKeep("x");
                    return summation
                            + "(" + children.get(0).format(parentConfig) + "," + "{" + "x"
                            + "," + children.get(1).format(config)
                            + "," + children.get(2).format(config)
                            + "})";
                } else {
                    //summation(x,x,a,b)   sum of x function to variable x
                    checkArgCount(4);
                    // The second child must be a plain variable node; its name is kept while the
                    // body is formatted, and the bounds come from children 2 and 3.
                    checkVariable(1);
                    String sumVariableName = ((Expression) ((ConstVarNodeWrapper) getChildren().get(1)).getValue()).getName();
                    final EvaluateConfig parentConfig = config.copy().addVariablesToKeep(sumVariableName);
                    return summation + "(" +
                            children.get(0).format(parentConfig) + "," + "{" +
                            sumVariableName + "," +
                            children.get(2).format(config) + "," +
                            children.get(3).format(config) + "})";
                }
            }
            case FUN_DERIVATIVE:
                checkArgCount(2);
                // A Pol-style second argument check: it must be an Expression token. All arguments
                // are then formatted with every variable kept and in radians; anything else throws
                // ParseException.
                Token token = getChildren().get(1).getValue();
                if (token instanceof Expression) {
                    //prevent evaluate
                    EvaluateConfig parent = config.copy();
                    parent.setKeepAllVariables(true);
                    parent.setAngleUnit(AngleUnit.RADIAN);
                    return value.toString() + "(" + toDisplayString(parent) + ")";
                } else {
                    throw new ParseException(token);
                }
            case FUN_UNDEFINED_INTEGRATE: {
                // integrate[y,x]
                checkArgCount(2);
                // Reuses the token variable declared in the derivative case, because all cases of
                // this switch share one scope.
                token = getChildren().get(1).getValue();
                if (token instanceof Expression) {
                    // Keeps only the second argument's symbol, so integrate[y,x] leaves x symbolic
                    // while radians apply to the whole argument list.
                    EvaluateConfig parentConfig = config.copy().addVariablesToKeep(token.getSymbol());
                    parentConfig.setAngleUnit(AngleUnit.RADIAN);
                    return value.toString() + "(" + toDisplayString(parentConfig) + ")";
                } else {
                    throw new ParseException(token);
                }
            }

            case FUN_LIMIT: {
                checkArgCount(2);
                // Always keeps x and uses radians; it does not read which variable the limit's
                // arguments name.
                EvaluateConfig parentConfig = config.copy().addVariablesToKeep("x");
                parentConfig.setAngleUnit(AngleUnit.RADIAN);
                return value.toString() + "(" + toDisplayString(parentConfig) + ")";
            }

            case FUN_I_SURD:
                //nth root
                return convertRoot(config);
            case FUN_NUMERIC_DERIVATIVE: {
                //derivative[y,x]
                checkArgCount(2);
                EvaluateConfig parentConfig = config.copy().addVariablesToKeep("x");
                return value.toString() + "(" + toDisplayString(parentConfig) + ")";
            }
            case FUN_SOLVE:
                // Keeps every variable and performs no argument-count check.
                EvaluateConfig parentConfig = config.copy().setKeepAllVariables(true);
                return value.toString() + "(" + toDisplayString(parentConfig) + ")";

            case FUN_POL:
                checkArgCount(2);
                String r = children.get(0).format(config);
                String theta = children.get(1).format(config);
                // Treats the two arguments as real and imaginary parts: children 3 and 4 give
                // (3+(4)*I).
                return "(" + r + "+(" + theta + ")*I)";
            case FUN_REC: {
                checkArgCount(2);
                // Reuses r and theta from the Pol case, since they share the switch scope.
                r = children.get(0).format(config);
                theta = children.get(1).format(config);

                String cos = "(" + r + ")*" + KeyAction.formatTrig("Cos", theta, config);
                String sin = "(" + r + ")*" + KeyAction.formatTrig("Sin", theta, config);
                // Builds the cos part plus the sin part times I, each part scaled by (r), with the
                // trig text produced by KeyAction.formatTrig.
                return cos + "+(" + sin + ")*I";
            }
            default:
                // Names found in KeyAction.functionNames are formatted with a radian-angle copy of
                // the config.
                if (isKnownFunction(this.value.toString())) {
                    config = config.copy().setAngleUnit(AngleUnit.RADIAN);
                }
                return convertFunction(config);


        }
    }

    private String convertIntegral(EvaluateConfig config) {
        // Accepts three or four children; any other count is passed to checkArgCount(3).
        if (getChildCount() != 3 && getChildCount() != 4) {
            checkArgCount(3);
        }
        EvaluateConfig parentConfig;
        // Four children carry an explicit variable at index 1, which is kept; three children
        // always use x.
        if (getChildCount() == 4) {
            parentConfig = narrowArg(1, config);
        } else {
            parentConfig = config.copy().addVariablesToKeep("x");
        }

        String rombergDef = "Method->Romberg";
        String romberg = "NIntegrate(";

        String integrate;
        if (getChildCount() == 3) {
            // Emits symbolic Integrate on Lollipop or newer, or when BuildConfig.v21 is false.
            // Children f, 0, 1 then give Integrate(f,{x,0,1}); otherwise the result is
            // NIntegrate(f,{x,0,1},Method->Romberg).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ||
                    !BuildConfig.v21) {
                integrate = new StringBuilder()
                        .append("Integrate")
                        .append("(")
                        .append(children.get(0).format(parentConfig))
                        .append(",{")
                        .append("x")
                        .append(",")
                        .append(children.get(1).format(config))
                        .append(",")
                        .append(children.get(2).format(config))
                        .toString() + "})";
            } else {
                integrate = new StringBuilder()
                        .append(romberg)
                        .append(children.get(0).format(parentConfig))
                        .append(",{")
                        .append("x")
                        .append(",")
                        .append(children.get(1).format(config))
                        .append(",")
                        .append(children.get(2).format(config))
                        .append("}")
                        .append(",")
                        .append(rombergDef)
                        .append(")")
                        .toString();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ||
                    !BuildConfig.v21) {
                // The four-child form names its own variable: f, t, 0, 1 give
                // Integrate(f,{t,0,1}).
                integrate = "Integrate(" + children.get(0).format(parentConfig) + ",{" +
                        children.get(1).format(config) + "," + children.get(2).format(config) + "," +
                        children.get(3).format(config) + "})";
            } else {
                integrate = romberg + children.get(0).format(parentConfig) +
                        ",{" + children.get(1).format(config) +
                        "," + children.get(2).format(config) +
                        "," + children.get(3).format(config) +
                        "}," + rombergDef + ")";
            }
        }
        return integrate;
    }

    /**
     * Requires the child at index to be a variable node, then returns a copy of src that keeps
     * that variable's name.
     */
    private EvaluateConfig narrowArg(int index, EvaluateConfig src) {
        checkVariable(index);
        Expression variable = (Expression) getChildren().get(index).getValue();
        return src.copy().addVariablesToKeep(variable.getName());
    }

    /**
     * Chooses which argument holds the variable or variable list from the function's name,
     * compared without case, and keeps those names while all arguments are formatted. The output
     * is always name(args...).
     */
    private String convertFunction(EvaluateConfig params) {
        String name = this.value.toString();
        if (name.equalsIgnoreCase("Discriminant") ||
                name.equalsIgnoreCase("Roots") ||
                name.equalsIgnoreCase("Exponent") ||
                name.equalsIgnoreCase("Eliminate") ||
                name.equalsIgnoreCase("InterpolatingPolynomial")) {
            // discriminant[y,x]
            checkArgCount(2);
            params = narrowArg(1, params);
        } else if (name.equalsIgnoreCase("Resultant") ||
                name.equalsIgnoreCase("Fit")) {
            // resultant[p1, p2, x]
            checkArgCount(3);
            params = narrowArg(2, params);
        } else if (name.equalsIgnoreCase("MonomialList") ||
                name.equalsIgnoreCase("NMaximize") ||
                name.equalsIgnoreCase("NMinimize") ||
                name.equalsIgnoreCase("TautologyQ") ||
                name.equalsIgnoreCase("SatisfiableQ") ||
                name.equalsIgnoreCase("FindInstance") ||
                name.equalsIgnoreCase("GroebnerBasis")) {
            // findInstance[p, {x, y, ...}]
            checkArgCount(2);
            params = collectArgVariables(1, params);
        } else if (name.equalsIgnoreCase("FindRoot")) {
            // findRoot[p, {x, a, b}]
            checkArgCount(2);
            // The second argument must be a brace group of exactly three children whose first is a
            // variable, so FindRoot(p,{x,0,1}) keeps x.
            checkBraces(1);
            FunctionCallConverter braces = (FunctionCallConverter) getChildren().get(1);
            braces.checkArgCount(3);
            braces.checkVariable(0);
            params = braces.narrowArg(0, params);
        } else if (name.equalsIgnoreCase("Solve")) {
            checkArgCount(2);
            // When the first argument is a group, the second is read as a list of variables;
            // otherwise it must be a single variable.
            if (getChildren().get(0).isGroupNode()) {
                params = collectArgVariables(1, params);
            } else {
                //solve(a*x + b, x)
                params = narrowArg(1, params);
            }
        } else if (name.equalsIgnoreCase("SatisfiabilityCount")) {
            // One argument is formatted as it stands; two or more go to checkArgCount(2), with the
            // second argument read as a variable list.
            if (getChildren().size() < 2) {
                checkArgCount(1);
            } else {
                //satisfiabilityCount(p, vars)
                checkArgCount(2);
                params = collectArgVariables(1, params);
            }
        } else if (name.equalsIgnoreCase("SatisfiabilityInstances")) {
            // Accepts two or three arguments, and in either case the variable list sits at index
            // 1.
            if (getChildren().size() != 2) {
                checkArgCount(3);
            } else {
                checkArgCount(2);
            }
            params = collectArgVariables(1, params);
        } else if (name.equalsIgnoreCase("NRoots")) {
            checkArgCount(1);
            params = params.copy().addVariablesToKeep("x");
        } else if (params.getEngine() == EvaluateConfig.EvaluationEngine.JSX) {
            name = KeyAction.formatName(name, params);
        }
        return name + "(" + toDisplayString(params) + ")";
    }

    private EvaluateConfig collectArgVariables(int index, EvaluateConfig src) {
        // Unpacks the argument at index first. Each of its children is then cast to
        // ConstVarNodeWrapper and its name kept, so any other node type throws ClassCastException.
        unpackChildren(index);
        FunctionCallConverter list = (FunctionCallConverter) getChildren().get(index);
        EvaluateConfig parentConfig = src.copy();
        for (ExprNode<?> node : list.getChildren()) {
            ConstVarNodeWrapper c = (ConstVarNodeWrapper) node;
            Expression valueAt = c.getValue();
            parentConfig.addVariablesToKeep(valueAt.getName());
        }
        return parentConfig;
    }

    private String convertRoot(EvaluateConfig arg) {
        // The first child is the degree and the second the radicand: children 3 and 8 give
        // ((8)^(1/(3))). Outside strict mode, a degree that contains a decimal has its evaluation
        // disabled first.
        checkArgCount(2);
        ExprNode<?> left = getFirstChild();
        ExprNode<?> right = getSecondChild();

        if (!arg.isStrictMode() && containsDecimal(left)) {
            disableEvaluation(left);
        }
        return "((" + right.format(arg) + ")^(1/(" + left.format(arg) + ")))";
    }

    private String convertTrig(EvaluateConfig config) {
        String result = null;
        String function = this.value.toString();
        // Matches on the upper-cased name but passes on the original spelling. Only the direct
        // functions check for exactly one argument.
        switch (function.toUpperCase()) {
            case "SIN":
            case "COS":
            case "TAN":
            case "COT":
            case "CSC":
            case "SEC": {
                checkArgCount(1);
                function = this.value.toString();
                String param = toDisplayString(config);
                if (config.getEngine() == EvaluateConfig.EvaluationEngine.JSX) {
                    result = KeyAction.formatTrigJsx(function, param, config);
                } else {
                    result = KeyAction.formatTrig(function, param, config);
                }
                break;
            }

            case "ARG":
            case "VECTORANGLE":
            case "ARCSIN":
            case "ARCCOS":
            case "ARCTAN":
            case "ARCCOT":
            case "ARCCSC":
            case "ARCSEC":
                String name = this.value.toString();
                String input = toDisplayString(config);
                if (config.getEngine() == EvaluateConfig.EvaluationEngine.JSX) {
                    result = KeyAction.formatInverseJsx(name, input, config);
                } else {
                    result = KeyAction.formatTrig(name, input, config);
                }
                break;
        }
        return result;
    }

    @Override
    public boolean requiresParens(EvaluateConfig config) {
        // A function list needs parentheses only when every child is itself a function list, and
        // an empty list returns true. Any other node defers to the matrix-name table.
        if (isFunctionList()) {
            for (ExprNode<? extends Token> node : getChildren()) {
                if (!node.isFunctionList()) {
                    return false;
                }
            }
            return true;
        }
        return FunctionNameTable.isMatrixFunction(this.value.toString());
    }

    @Override
    public boolean usesFractions(EvaluateConfig config) {
        // A function list qualifies only when no child is a list, needs parentheses or uses
        // fractions. Any other node defers to the vector-name table.
        if (isFunctionList()) {
            for (ExprNode<? extends Token> node : getChildren()) {
                if (node.isFunctionList() || node.requiresParens(config)
                        || node.usesFractions(config)) {
                    return false;
                }
            }
            return true;
        }
        return FunctionNameTable.isVectorFunction(this.value.toString());
    }

    @Override
    public String toString() {
        return this.value.toString();
    }

    public boolean isTrigFunction() {
        // Uses the display string rather than toString, as convertTrig does, and covers the same
        // fourteen names.
        String name = this.getValue().toDisplayString().toUpperCase();
        switch (name) {
            case "COS":
            case "SIN":
            case "TAN":
            case "COT":
            case "CSC":
            case "SEC":
            case "ARCSIN":
            case "ARCCOS":
            case "ARCTAN":
            case "ARCCOT":
            case "ARCCSC":
            case "ARCSEC":
            case "VECTORANGLE":
            case "ARG":
                return true;
        }
        return false;
    }
}
