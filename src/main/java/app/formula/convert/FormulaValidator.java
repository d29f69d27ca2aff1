/*
 * Checks a token list for structural errors and reports them as exceptions. validate numbers the
 * tokens and clears their error flags. It then rejects an empty list, any empty-block token, and
 * unbalanced or mismatched brackets, in that order, so the first failing check decides the
 * exception. validateAndRender also formats the tokens and has the symbolic engine parse the
 * result, and it sends success or any exception to a callback instead of throwing.
 */
package app.formula.convert;

import app.model.ExpressionList;
import math.config.EvaluateConfig;
import math.error.parse.EmptyPositionException;
import math.error.parse.UnbalancedBracketException;
import math.error.parse.UnexpectedTokenException;
import app.math.result.SimpleResult;
import app.engine.eval.rules.AstParser;
import app.task.EvalTask;
import calc.parser.TokenType;
import math.expr.token.Token;
import app.math.token.BracketToken;

import java.io.BufferedReader;
import java.util.Stack;

import org.matheclipse.core.eval.EvalEngine;

public class FormulaValidator {
    protected BufferedReader reader;
    public StringBuffer buffer;

    public static void validate(ExpressionList tokens) {
        // Positions are set and flags are cleared before any check can throw.
        FormulaChecks.indexElements(tokens);

        resetFlags(tokens);

        checkNotEmpty(tokens);
        checkEmptyBlocks(tokens);
        checkBrackets(tokens);
    }

    /**
     * Validates the tokens, checks the syntax of their export and passes the result or the error to the callback.
     */
    public static void validateAndRender(ExpressionList tokens,
                                         EvaluateConfig config,
                                         EvalTask.Callback callback) {
        try {
            validate(tokens);
            // The engine's parse result is discarded and only whether parsing throws matters.
            // onResult runs only when every step succeeds.
            String export = AstParser.parseTokens(tokens).format(config);
            EvalEngine.get().parse(export);
            callback.onResult(new SimpleResult(tokens));
        } catch (final Exception e) {
            callback.onError(e);
        }
    }

    private static void resetFlags(ExpressionList tokens) {
        for (Token token : tokens) {
            token.setError(false);
        }
    }

    private static void checkBrackets(ExpressionList tokens) {
        // Each closing bracket must match the latest unclosed opening bracket: in ( [ ) the ) pops
        // [ and fails. For leftover brackets the top of the stack is reported, so ((a) reports the
        // first (.
        Stack<BracketToken> stack = new Stack<>();
        for (int i = 0; i < tokens.size(); i++) {
            Token t = tokens.get(i);
            if (t instanceof BracketToken) {
                BracketToken v = (BracketToken) t;
                if (v.isOpening()) {
                    stack.push(v);
                } else {
                    if (stack.isEmpty()) {
                        throw new UnbalancedBracketException(t);
                    }

                    if (!v.matchesPair(stack.pop())) {
                        throw new UnbalancedBracketException(t);
                    }
                }
            }
        }
        if (!stack.isEmpty()) {
            throw new UnbalancedBracketException(stack.peek());
        }
    }

    private NoClassDefFoundError getClassDefError() {
        return null;
    }

    private static void checkEmptyBlocks(ExpressionList tokens) {
        ExpressionList exceptionTokens = null;
        // All empty-block tokens are gathered so that the exception lists each of them. The list
        // is created only when the first one is found.
        for (int i = 0; i < tokens.size(); i++) {
            Token t = tokens.get(i);
            if (t.getType().equals(TokenType.EMPTY_BLOCK)) {
                if (exceptionTokens == null) {
                    exceptionTokens = new ExpressionList();
                }
                exceptionTokens.add(t);
            }
        }
        if (exceptionTokens != null && !exceptionTokens.isEmpty()) {
            throw new EmptyPositionException(exceptionTokens.toArray(new Token[exceptionTokens.size()]));
        }
    }

    private static void checkNotEmpty(ExpressionList tokens) {
        // An empty list fails with no token to point at.
        if (tokens.isEmpty()) {
            throw new UnexpectedTokenException();
        }
    }

    public Number getNumber() {
        return null;
    }

    protected LinkageError linkageError;

    protected ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }

    protected Throwable getThrowable() {
        return null;
    }
}
