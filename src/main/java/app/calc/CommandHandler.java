package app.calc;

import android.graphics.Color;
import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

import app.engine.token.function.MatrixFunction;
import app.formula.convert.FormulaConverter;
import app.engine.token.function.SymbolFactory;
import app.function.ActionCallback;
import app.keyboard.KeyClickListener;
import app.math.result.CalculationResult;
import app.math.symbol.VariableRegistry;
import app.math.token.TokenFactory;
import app.model.ExpressionList;
import app.presenter.PresenterContract;
import app.task.EvalTask;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;
import calc.graph.plot.CartesianFunction;
import calc.graph.plot.GraphItem;
import calc.parser.TokenType;
import math.expr.token.Token;
import app.engine.token.function.Function;

import java.util.Collections;

/**
 * What the keys of the menus (calculus, complex, logic, math, function list, vector/matrix,
 * variables) do: they insert their token or function into the input, or hand the input to the
 * engine wrapped in a function (factor, expand, simplify).
 */
public class CommandHandler {
    private final ScienceCalculatorActivity activity;

    public CommandHandler(ScienceCalculatorActivity activity) {
        this.activity = activity;
    }

    private KeyClickListener input() {
        return activity.getKeyListener();
    }

    private PresenterContract.CalculatorHost host() {
        return activity.getPresenter();
    }

    private boolean insert(Token... tokens) {
        KeyClickListener input = input();
        if (input != null) {
            input.insertTokens(tokens);
        }
        return false;
    }

    private boolean insertFunction(String name) {
        return insert(SymbolFactory.createFunction(name), TokenFactory.createParenOpen());
    }

    private static ButtonDescriptor command(ButtonMode mode, final Runnable action) {
        return new ButtonDescriptor(mode, new ActionCallback<Boolean, Object>() {
            @Override
            public Boolean convertView(Object input, View view) {
                action.run();
                return false;
            }
        });
    }

    /** A key that inserts the token. */
    public ButtonDescriptor createCommand(ButtonMode mode, final Token token) {
        return command(mode, new Runnable() {
            @Override
            public void run() {
                insert(token);
            }
        });
    }

    /** A key that inserts the engine function of that name with its opening bracket. */
    public ButtonDescriptor createCommand(ButtonMode mode, final String function) {
        return command(mode, new Runnable() {
            @Override
            public void run() {
                insertFunction(function);
            }
        });
    }

    /** A key that inserts a prefix operator (it stands before its operand). */
    public ButtonDescriptor createPrefixCommand(ButtonMode mode, Token operator) {
        return createCommand(mode, operator);
    }

    /** A key that inserts an empty matrix of that size. */
    public ButtonDescriptor createMatrixCommand(ButtonMode mode, final int rows, final int columns) {
        return command(mode, new Runnable() {
            @Override
            public void run() {
                insert(new MatrixFunction(TokenType.FUN_MATRIX, rows, columns));
            }
        });
    }

    /** A key that inserts an empty vector (a one-column matrix) of that size. */
    public ButtonDescriptor createVectorCommand(ButtonMode mode, int size) {
        return createMatrixCommand(mode, size, 1);
    }

    /** Lets the keyboard run the menu key's commands when it is pressed. */
    public void registerButton(MultiButtonView button) {
        PresenterContract.DisplayView keyboard = activity.getKeyboard();
        if (keyboard != null) {
            keyboard.addButtonView(button, true);
        }
    }

    /** Lists the functions of the string array; the one chosen is inserted. */
    public void showFunctionList(int arrayId, View anchor) {
        PresenterContract.CalculatorHost host = host();
        if (host == null) {
            return;
        }
        host.showFunctions(host.getStringArray(arrayId), new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult result) {
                ExpressionList terms = result.getTerms();
                insert(terms.toArray(new Token[0]));
            }

            @Override
            public void onError(Exception e) {
                host().showError(e);
            }
        }, anchor);
    }

    /** Evaluates the input wrapped in the engine function of that name. */
    private void evaluateWith(String function) {
        final PresenterContract.CalculatorHost host = host();
        final KeyClickListener input = input();
        if (host == null || input == null || input.getExpressions().isEmpty()) {
            return;
        }
        ExpressionList expression = new ExpressionList(SymbolFactory.createFunction(function),
                TokenFactory.createParenOpen());
        expression.addAll(input.getExpressions());
        expression.append(TokenFactory.createParenClose());
        host.evaluateExpressions(expression, input.showingResult());
    }

    /** A template of the function with two slots, the cursor in the first (∫ f dx, d/dx f, lim f at x→a). */
    private void insertTemplate(Function function) {
        KeyClickListener input = input();
        if (input != null) {
            input.insertTemplate(function, 2);
        }
    }

    public void insertIntegral() {
        insertTemplate(SymbolFactory.createIntegral());
    }

    public void insertDerivative() {
        insertTemplate(SymbolFactory.createDerivative());
    }

    public void onDerivativeShift() {
        insertTemplate(SymbolFactory.createLimit());
    }

    public Boolean factorExpression() {
        evaluateWith("Factor");
        return false;
    }

    public void onFactorShift() {
        evaluateWith("FactorInteger");
    }

    public Boolean expandExpression() {
        evaluateWith("Expand");
        return false;
    }

    public void onExpandShift() {
        evaluateWith("ExpandAll");
    }

    public Boolean simplifyExpression() {
        evaluateWith("Simplify");
        return false;
    }

    public Boolean insertMatrix() {
        return insert(SymbolFactory.createMatrix());
    }

    public void onGammaShift() {
        insertFunction("Beta");
    }

    public void onGammaAlpha() {
        insertFunction("LogGamma");
    }

    /** Plots the typed function of x. */
    public Boolean showGraph() {
        PresenterContract.CalculatorHost host = host();
        KeyClickListener input = input();
        if (host != null && input != null && !input.getExpressions().isEmpty()) {
            GraphItem function = new CartesianFunction(FormulaConverter.render(input.getExpressions()), Color.BLUE);
            host.openGraph(Collections.singletonList(function), "Graph.xml");
        }
        return false;
    }

    public void openFunctionList() {
        showFunctionList(com.tool.calculator.casio.fx991.es.plus.R.array.OtherFunctions, null);
    }

    public Boolean showLinearAlgebraFunctions(View anchor) {
        showFunctionList(com.tool.calculator.casio.fx991.es.plus.R.array.LinearAlgebra, anchor);
        return false;
    }

    public Boolean showNumberTheoryFunctions(View anchor) {
        showFunctionList(com.tool.calculator.casio.fx991.es.plus.R.array.NumberTheory, anchor);
        return false;
    }

    public Boolean showOtherFunctions(View anchor) {
        showFunctionList(com.tool.calculator.casio.fx991.es.plus.R.array.OtherFunctions, anchor);
        return false;
    }

    public Boolean showBooleanFunctions(View anchor) {
        showFunctionList(com.tool.calculator.casio.fx991.es.plus.R.array.BooleanFunctions, anchor);
        return false;
    }

    public Boolean inputVarX() {
        return insert(VariableRegistry.variableX());
    }

    public Boolean inputVarY() {
        return insert(VariableRegistry.variableY());
    }

    public Boolean inputVarZ() {
        return insert(VariableRegistry.variableZ());
    }

    public Boolean inputVarR() {
        return insert(VariableRegistry.variable(VariableRegistry.VAR_R));
    }

    public Boolean inputVarS() {
        return insert(VariableRegistry.variable(VariableRegistry.VAR_S));
    }

    public Boolean inputVarT() {
        return insert(VariableRegistry.variable(VariableRegistry.VAR_T));
    }

    public Boolean inputVarU() {
        return insert(VariableRegistry.variable(VariableRegistry.VAR_U));
    }

    public Boolean inputVarV() {
        return insert(VariableRegistry.variable(VariableRegistry.VAR_V));
    }

    /** Shift of the V key: the answer before the last one. */
    public Boolean inputShiftV() {
        return insert(VariableRegistry.getPreAns());
    }

    /** Shift of the Z key: the last answer. */
    public Boolean inputShiftZ() {
        return insert(VariableRegistry.getAns());
    }
}
