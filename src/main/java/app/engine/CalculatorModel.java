package app.engine;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.editor.EditorView;
import app.engine.eval.Calculator;
import app.engine.eval.ValueConverter;
import app.engine.token.function.Function;
import app.engine.token.function.SymbolFactory;
import app.format.DecimalFormatType;
import app.format.ExpandSolver;
import app.formula.convert.FormulaConverter;
import app.history2.ExpressionHistoryLoader;
import app.history2.HistoryEntry;
import app.keyboard.KeyClickListener;
import app.math.result.CalculationResult;
import app.math.result.SimpleResult;
import app.math.symbol.VariableRegistry;
import app.math.token.BracketToken;
import app.math.token.TokenFactory;
import app.model.ExpressionList;
import app.presenter.PresenterContract;
import app.settings.NumberFormatter;
import app.task.EvalTask;
import app.ui.lists.HistoryAdapter;
import calc.mode.BuiltinMode;
import calc.mode.CalcMode;
import calc.ops.Evaluator;
import calc.ops.Radix;
import calc.parser.TokenType;
import calc.ui.base.BaseMenuController;
import calc.ui.base.CalcEvaluator;
import expr.operator.OperatorFactory2;
import math.config.EvaluateConfig;
import math.expr.token.Token;
import math.expr.token.Tokens;
import org.matheclipse.core.interfaces.IExpr;
import parser.token.NumberToken;

import java.io.IOException;

/**
 * The input that the keys edit: the typed tokens with a cursor. A key inserts its token at the
 * cursor, moves the cursor, deletes or clears; "=" hands the input to the presenter and shows the
 * result on the main screen.
 */
public class CalculatorModel implements KeyClickListener {
    private final PresenterContract.CalculatorHost host;
    private final ExpressionList input = new ExpressionList();
    private int cursor;
    private CalculationResult lastResult;
    private boolean enabled = true;
    private boolean hyperbolic;
    private ExpressionHistoryLoader history;
    /** An input that ▲ or ▼ brought back is shown. */
    private boolean recalled;

    public CalculatorModel(PresenterContract.CalculatorHost host) {
        this.host = host;
    }

    public void setKeyboardEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Replaces the input (a history entry, a parsed formula) and puts the cursor at its end. */
    public void setExpressions(ExpressionList expressions) {
        // a copy, since the list handed in may be this input itself
        input.setAll(expressions == null ? new ExpressionList() : new ExpressionList(expressions));
        cursor = input.size();
        lastResult = null;
    }

    public int getCursor() {
        return cursor;
    }

    @Override
    public void onKeyClick(View source, int key) {
        if (!enabled) {
            return;
        }
        if (host instanceof CalcEvaluator && baseNKey((CalcEvaluator) host, source, key)) {
            return;
        }
        Token token = tokenFor(key);
        if (token != null) {
            insertTokens(new Token[]{token});
        } else if (key == R.id.btn_equals) {
            evaluateInput();
        } else if (key == R.id.btn_delete) {
            if (cursor > 0) {
                input.remove(--cursor);
                showInput();
            }
        } else if (key == R.id.btn_clear) {
            input.clear();
            cursor = 0;
            showInput();
        } else if (key == R.id.btn_left || key == R.id.btn_right) {
            // one place left or right, round the ends, past the tokens that hold no cursor
            int places = input.size() + 1;
            do {
                cursor = (cursor + (key == R.id.btn_left ? places - 1 : 1)) % places;
            } while (cursor > 0 && !input.get(cursor - 1).getCanPutCursorAfter());
            showInput();
        } else if (key == R.id.btn_modes) {
            showModes();
        } else if (key == R.id.btn_ans) {
            insertTokens(new Token[]{VariableRegistry.getAns()});
        } else if (key == R.id.btn_sqrt) {
            // √■ with the cursor under the radical
            Token sqrt = SymbolFactory.createSqrt();
            BracketToken open = TokenFactory.createSqrtOpen();
            BracketToken close = TokenFactory.createSqrtClose();
            open.addChildren(sqrt, close);
            insertTokens(new Token[]{sqrt, open, close});
            cursor--;
            showInput();
        } else if (key == R.id.btn_up || key == R.id.btn_down) {
            recall(key == R.id.btn_up);
        } else if (key == R.id.btn_eng) {
            engineering();
        } else if (key == R.id.btn_m_plus) {
            memoryPlus();
        } else if (key == R.id.btn_m_minus) {
            memoryMinus();
        } else {
            functionKey(key);
        }
    }

    /** The function keys, as the full keyboard labels them (log is log_a b, hyp is x⁻¹, the ∫ key ∫_a^b). */
    private void functionKey(int key) {
        if (key == R.id.btn_sin) sin();
        else if (key == R.id.btn_cos) cos();
        else if (key == R.id.btn_tan) tan();
        else if (key == R.id.btn_ln) naturalLog();
        else if (key == R.id.btn_log10) logN();
        else if (key == R.id.btn_square) square();
        else if (key == R.id.btn_reciprocal) insertTemplate(SymbolFactory.createDefiniteIntegral(), 3);
        else if (key == R.id.btn_degree) degreesMinutesSeconds();
        else if (key == R.id.btn_hyp) {
            insertTokens(new Token[]{OperatorFactory2.createPower(), TokenFactory.createSuperscriptOpen(),
                    OperatorFactory2.createNegative(), parser.token.TokenFactory.createDigitOne(),
                    TokenFactory.createSuperscriptClose()});
        } else if (key == R.id.btn_power) {
            // x^■ with the cursor in the exponent
            insertTokens(new Token[]{OperatorFactory2.createPower(), TokenFactory.createSuperscriptOpen(),
                    TokenFactory.createSuperscriptClose()});
            cursor--;
            showInput();
        }
    }

    /**
     * The keys of the BASE-N mode: (-), °'", hyp, sin, cos and tan type the digits A to F; x², x^y,
     * log and ln switch to DEC, HEX, BIN and OCT; CALC opens the logic menu.
     */
    private boolean baseNKey(CalcEvaluator baseN, View source, int key) {
        Token digit = null;
        if (key == R.id.btn_neg) digit = parser.token.TokenFactory.createHexA();
        else if (key == R.id.btn_degree) digit = parser.token.TokenFactory.createHexB();
        else if (key == R.id.btn_hyp) digit = parser.token.TokenFactory.createHexC();
        else if (key == R.id.btn_sin) digit = parser.token.TokenFactory.createHexD();
        else if (key == R.id.btn_cos) digit = parser.token.TokenFactory.createHexE();
        else if (key == R.id.btn_tan) digit = parser.token.TokenFactory.createHexF();
        if (digit != null) {
            insertTokens(new Token[]{digit});
        } else if (key == R.id.btn_square) {
            baseN.setRadix(Radix.DECIMAL);
        } else if (key == R.id.btn_power) {
            baseN.setRadix(Radix.HEXADECIMAL);
        } else if (key == R.id.btn_log10) {
            baseN.setRadix(Radix.BINARY);
        } else if (key == R.id.btn_ln) {
            baseN.setRadix(Radix.OCTAL);
        } else if (key == R.id.btn_calc) {
            View anchor = source == null ? null : source.findViewById(key);
            new BaseMenuController(this, host).showMenu(anchor != null ? anchor : source);
        } else {
            return false;
        }
        return true;
    }

    /** The token a key types, null for a key that does something else. */
    private static Token tokenFor(int key) {
        if (key == R.id.btn_zero) return parser.token.TokenFactory.createDigitZero();
        if (key == R.id.btn_one) return parser.token.TokenFactory.createDigitOne();
        if (key == R.id.btn_two) return parser.token.TokenFactory.createDigitTwo();
        if (key == R.id.btn_three) return parser.token.TokenFactory.createDigitThree();
        if (key == R.id.btn_four) return parser.token.TokenFactory.createDigitFour();
        if (key == R.id.btn_five) return parser.token.TokenFactory.createDigitFive();
        if (key == R.id.btn_six) return parser.token.TokenFactory.createDigitSix();
        if (key == R.id.btn_seven) return parser.token.TokenFactory.createDigitSeven();
        if (key == R.id.btn_eight) return parser.token.TokenFactory.createDigitEight();
        if (key == R.id.btn_nine) return parser.token.TokenFactory.createDigitNine();
        if (key == R.id.btn_decimal_separator) return parser.token.TokenFactory.createDecimalPoint();
        if (key == R.id.btn_add) return OperatorFactory2.createPlus();
        if (key == R.id.btn_subtract) return OperatorFactory2.createSubtract();
        if (key == R.id.btn_multiply) return OperatorFactory2.createMultiply();
        if (key == R.id.btn_divied) return OperatorFactory2.createDivide();
        if (key == R.id.btn_open_parentheses) return TokenFactory.createParenOpen();
        if (key == R.id.btn_closed_parentheses) return TokenFactory.createParenClose();
        if (key == R.id.btn_neg) return OperatorFactory2.createNegative();
        if (key == R.id.btn_frac) return OperatorFactory2.createFraction();
        if (key == R.id.btn_exp) return OperatorFactory2.createExp();
        return null;
    }

    /**
     * °'": on a shown result, that result in degrees, minutes and seconds; else the degree mark
     * after a number, the minute mark after the next number, then the second mark.
     */
    private void degreesMinutesSeconds() {
        if (lastResult != null) {
            host.evaluateWithCalculator(input.duplicate(), new EvalTask.Calculator() {
                @Override
                public CalculationResult create(ExpressionList expression, EvaluateConfig config) {
                    return Calculator.calculate(expression, config).applyPolar(config);
                }
            }, showingResult());
            return;
        }
        int i = cursor - 1;
        while (i >= 0 && input.get(i).isDigit()) {
            i--;
        }
        TokenType before = i >= 0 ? input.get(i).getType() : null;
        Token mark = before == TokenType.DEGREE ? Tokens.createMinute()
                : before == TokenType.MINUTE ? Tokens.createSecond() : Tokens.createDegree();
        insertTokens(new Token[]{mark});
    }

    /** The MODE key: a list of the calculator's modes; the one picked is opened. */
    private void showModes() {
        RecyclerView list = new RecyclerView(host.getActivity());
        list.setLayoutManager(new LinearLayoutManager(host.getActivity()));
        HistoryAdapter adapter = new HistoryAdapter(host.getActivity());
        list.setAdapter(adapter);
        final AlertDialog dialog = new AlertDialog.Builder(host.getActivity())
                .setTitle(R.string.keyboard_action_mode)
                .setView(list)
                .create();
        adapter.setListener(new HistoryAdapter.ItemActionListener() {
            @Override
            public void onDocumentClick(CalcMode mode) {
                dialog.dismiss();
                host.openDocument();
            }

            @Override
            public void onItemClick(CalcMode mode) {
                dialog.dismiss();
                host.showDialog(mode);
            }
        });
        dialog.show();
    }

    /**
     * "=" from elsewhere (CALC, once it has the variables): the keys come back to this input, whose
     * result the main screen shows and stores; no callback is needed for it.
     */
    @Override
    public boolean evaluate(EvalTask.Callback... callbacks) {
        host.getDisplay().setInputListener(this);
        host.getView().setEnabled(true);
        refresh();
        evaluateInput();
        return true;
    }

    private void evaluateInput() {
        if (input.isEmpty()) {
            return;
        }
        host.evaluateExpressions(input.duplicate(), new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult result) {
                lastResult = result;
                VariableRegistry.storeAnswer(result.getTerms());
                host.getView().showResult(result);
                saveHistory(result);
            }

            @Override
            public void onError(Exception e) {
                lastResult = null;
                host.showError(e);
            }
        });
    }

    private CalcMode mode() {
        return host instanceof CalcEvaluator ? BuiltinMode.BASE_N : BuiltinMode.COMPUTE;
    }

    /** The history of the mode: the inputs that ▲ and ▼ bring back. */
    private ExpressionHistoryLoader history() {
        if (history == null) {
            history = new ExpressionHistoryLoader(host.getActivity(), mode());
        }
        return history;
    }

    /** Stores the evaluated input and its result in the history of the mode. */
    private void saveHistory(CalculationResult result) {
        try {
            history().add(new HistoryEntry(input.duplicate(), result.getDisplayTerms(), mode()));
            recalled = false;
        } catch (IOException e) {
            host.showError(e);
        }
    }

    /** ENG: the shown result's value with an exponent that is a multiple of 3 (12345 is 12.345×10³). */
    private void engineering() {
        if (lastResult == null) {
            return;
        }
        IExpr value = ValueConverter.convert(Calculator.getInstance().parse(FormulaConverter.render(lastResult.getTerms())));
        if (value.isReal()) {
            ExpressionList shown = ExpandSolver.formatWithOptions(new NumberToken(value.evalDouble()),
                    DecimalFormatType.ENG, NumberFormatter.getInstance(host.getActivity()));
            lastResult = new SimpleResult(lastResult.getTerms(), shown);
            host.getView().showResult(lastResult);
        }
    }

    /** ▲ the input before the one shown (the last one at first), ▼ the one after it. */
    private void recall(boolean back) {
        if (back && !recalled) {
            history().resetIndex();
        }
        HistoryEntry entry = back ? history().previous() : history().next();
        if (entry != null) {
            recalled = true;
            setExpressions(entry.getInput());
            refresh();
        }
    }

    private void showInput() {
        lastResult = null;
        refresh();
    }

    @Override
    public ExpressionList getExpressions() {
        return input;
    }

    /** Shows the input and its cursor on the main screen. */
    @Override
    public void refresh() {
        host.getView().setExpressions(input);
        EditorView editor = host.getView().getEditor();
        if (editor != null) {
            editor.setCursorIndex(cursor);
        }
    }

    @Override
    public CalculationResult getLastResult() {
        return lastResult;
    }

    @Override
    public void showResult(CalculationResult result) {
        lastResult = result;
        host.getView().showResult(result);
    }

    @Override
    public boolean isKeyboardEnabled() {
        return enabled;
    }

    @Override
    public void pause() {
    }

    @Override
    public void insertTokens(Token[] tokens) {
        if (lastResult != null) {
            // a new input starts after a result was shown
            input.clear();
            cursor = 0;
        }
        input.insertAll(cursor, tokens);
        cursor += tokens.length;
        showInput();
    }

    /** Inserts the function with its opening bracket. */
    public void insertFunction(Function function) {
        insertTokens(new Token[]{function, TokenFactory.createParenOpen()});
    }

    private Boolean insertFunction(String name) {
        insertFunction(SymbolFactory.createFunction(name));
        return false;
    }

    @Override
    public Boolean percent() {
        insertTokens(new Token[]{OperatorFactory2.createPercent()});
        return false;
    }

    @Override
    public Boolean factorial() {
        insertTokens(new Token[]{OperatorFactory2.createFactorial()});
        return false;
    }

    /** FACT: the input's value as its prime factors, 2²×3 for 12. */
    @Override
    public Boolean primeFactor() {
        if (input.isEmpty()) {
            return false;
        }
        host.evaluateWithCalculator(input.duplicate(), new EvalTask.Calculator() {
            @Override
            public CalculationResult create(ExpressionList expression, EvaluateConfig config) {
                return new SimpleResult(Calculator.factor(expression, config));
            }
        }, showingResult());
        return true;
    }

    @Override
    public Boolean square() {
        insertTokens(new Token[]{OperatorFactory2.createPower(), TokenFactory.createSuperscriptOpen(), parser.token.TokenFactory.createDigitTwo(),
                TokenFactory.createSuperscriptClose()});
        return false;
    }

    /** The x-th root: ISurd(index, radicand). */
    @Override
    public Boolean surd() {
        return insertFunction("ISurd");
    }

    @Override
    public Boolean naturalLog() {
        insertTokens(new Token[]{SymbolFactory.createLn(), TokenFactory.createParenOpen()});
        return false;
    }

    @Override
    public Boolean log10() {
        return insertFunction("Log10");
    }

    /** log□: the template of base and value, the cursor in the base. */
    @Override
    public Boolean logN() {
        insertTemplate(SymbolFactory.createLogBase(), 2);
        return false;
    }

    @Override
    public void insertTemplate(Function function, int slots) {
        BracketToken open = TokenFactory.createIntOpenPlain();
        ExpressionList template = new ExpressionList(function, open);
        open.addChildren(function);
        for (int i = 0; i < slots; i++) {
            Token termOpen = TokenFactory.createTermOpen(true);
            Token termClose = TokenFactory.createTermClose(true);
            template.append(termOpen).append(termClose);
            open.addChildren(termOpen, termClose);
            if (i < slots - 1) {
                Token separator = Tokens.createPlainToken();
                template.append(separator);
                open.addChildren(separator);
            }
        }
        BracketToken close = TokenFactory.createIntClosePlain();
        template.append(close);
        open.addChildren(close);
        insertTokens(template.toArray(new Token[0]));
        cursor -= template.size() - 3;
        showInput();
    }

    @Override
    public Boolean abs() {
        return insertFunction("Abs");
    }

    @Override
    public void toggleHyperbolic(View item) {
        hyperbolic = !hyperbolic;
    }

    @Override
    public PresenterContract.CalculatorHost getErrorDisplay() {
        return host;
    }

    /** A trigonometric function, or its hyperbolic one while hyperbolic is on. */
    private void insertTrigonometric(String name) {
        insertFunction(hyperbolic ? name + "h" : name);
    }

    @Override
    public void sin() {
        insertTrigonometric("Sin");
    }

    @Override
    public void cos() {
        insertTrigonometric("Cos");
    }

    @Override
    public void tan() {
        insertTrigonometric("Tan");
    }

    @Override
    public void cot() {
        insertTrigonometric("Cot");
    }

    @Override
    public void arcsin() {
        insertTrigonometric("ArcSin");
    }

    @Override
    public void arccos() {
        insertTrigonometric("ArcCos");
    }

    @Override
    public void arctan() {
        insertTrigonometric("ArcTan");
    }

    @Override
    public void arccot() {
        insertTrigonometric("ArcCot");
    }

    /** M+ and M-: the input's value is added to (or taken from) the memory M. */
    private Boolean updateMemory(final boolean add) {
        if (input.isEmpty()) {
            return false;
        }
        // an empty memory counts as 0
        ExpressionList sum = VariableRegistry.variableM().evaluate().isEmpty()
                ? ExpressionList.ZERO.duplicate() : new ExpressionList(VariableRegistry.variableM());
        sum.append(add ? OperatorFactory2.createPlus() : OperatorFactory2.createSubtract());
        sum.append(TokenFactory.createParenOpen());
        sum.addAll(input);
        sum.append(TokenFactory.createParenClose());
        host.evaluateExpressions(sum, new EvalTask.Callback() {
            @Override
            public void onResult(CalculationResult result) {
                VariableRegistry.variableM().assign(result.getTerms());
            }

            @Override
            public void onError(Exception e) {
                host.showError(e);
            }
        });
        return true;
    }

    @Override
    public Boolean memoryPlus() {
        return updateMemory(true);
    }

    @Override
    public Boolean memoryMinus() {
        return updateMemory(false);
    }

    @Override
    public Boolean memoryClear() {
        VariableRegistry.variableM().assign(ExpressionList.ZERO.duplicate());
        return true;
    }

    @Override
    public Boolean memoryRecall() {
        insertTokens(new Token[]{VariableRegistry.variableM()});
        return false;
    }

    // The keys of the BASE-N keyboard (CalculatorKeyboard): √ with its SHIFT ∛ and ALPHA surd,
    // the digits 1 to 4 with the word sizes on SHIFT; outside BASE-N ("Alt") SHIFT 1 to 3 open the
    // modes their labels name.
    public void pressSqrt() {
        onKeyClick(null, R.id.btn_sqrt);
    }

    public void pressShiftSqrt() {
        insertFunction("CubeRoot");
    }

    public void pressAlphaSqrt() {
        surd();
    }

    public Boolean pressAltSqrt() {
        pressSqrt();
        return false;
    }

    public void pressOne() {
        onKeyClick(null, R.id.btn_one);
    }

    public void pressTwo() {
        onKeyClick(null, R.id.btn_two);
    }

    public void pressThree() {
        onKeyClick(null, R.id.btn_three);
    }

    public void pressFour() {
        onKeyClick(null, R.id.btn_four);
    }

    /** The word size of BASE-N; the other modes have none. */
    public Boolean setBitWidth(Evaluator.BitWidth width) {
        return host instanceof CalcEvaluator ? ((CalcEvaluator) host).setBitWidth(width) : false;
    }

    public Boolean pressAltOne() {
        pressOne();
        return false;
    }

    public Boolean pressAltTwo() {
        pressTwo();
        return false;
    }

    public Boolean pressAltThree() {
        pressThree();
        return false;
    }

    public void pressShiftAltOne() {
        host.showDialog(BuiltinMode.STAT);
    }

    public void pressShiftAltTwo() {
        host.showDialog(BuiltinMode.COMPLEX);
    }

    public void pressShiftAltThree() {
        host.showDialog(BuiltinMode.BASE_N);
    }
}
