package app.editor;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import app.engine.eval.Calculator;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Runs programs in the engine's language. A statement is a line, or several while a bracket is
 * open; statements run in turn, and what they print and each result other than Null make the
 * output. The first statement that fails stops the run and is marked in the editor.
 */
public class EditorPresenter implements EditorContract.Presenter {

    public EditorPresenter(EditorContract.View view) {
        view.setPresenter(this);
    }

    @Override
    public void run(Editor editor) {
        String[] lines = editor.getText().split("\n", -1);
        StringBuilder output = new StringBuilder();
        StringBuilder statement = new StringBuilder();
        int depth = 0;
        int first = 0;
        for (int line = 0; line < lines.length; line++) {
            if (statement.length() == 0) {
                first = line;
            }
            statement.append(lines[line]).append(' ');
            depth = bracketDepth(statement.toString());
            if (depth > 0 && line < lines.length - 1) {
                continue;
            }
            String text = statement.toString().trim();
            statement.setLength(0);
            depth = 0;
            if (text.isEmpty()) {
                continue;
            }
            try {
                output.append(evaluate(text));
            } catch (RuntimeException e) {
                editor.showError(first, line, output + String.valueOf(e.getMessage()));
                return;
            }
        }
        editor.showOutput(output.toString().trim());
    }

    /** Evaluates one statement; gives what it printed, and its result unless that is Null. */
    private String evaluate(String statement) {
        Calculator calculator = Calculator.getInstance();
        EvalEngine engine = calculator.getEvaluator().getEvalEngine();
        PrintStream out = engine.getOutPrintStream();
        PrintStream err = engine.getErrorPrintStream();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream stream = new PrintStream(printed, true);
        engine.setOutPrintStream(stream);
        engine.setErrorPrintStream(stream);
        try {
            IExpr result = calculator.evaluate(statement);
            return printed + (F.Null.equals(result) ? "" : result + "\n");
        } finally {
            engine.setOutPrintStream(out);
            engine.setErrorPrintStream(err);
        }
    }

    /**
     * How many brackets the text opens and does not close, strings and comments left out; an
     * unclosed string or comment counts as open.
     */
    private static int bracketDepth(String line) {
        int depth = 0;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                i++;
                while (i < line.length() && line.charAt(i) != '"') {
                    i += line.charAt(i) == '\\' ? 2 : 1;
                }
                if (i >= line.length()) {
                    return Math.max(depth, 0) + 1;
                }
            } else if (c == '(' && i + 1 < line.length() && line.charAt(i + 1) == '*') {
                i = line.indexOf("*)", i + 2);
                if (i < 0) {
                    return Math.max(depth, 0) + 1;
                }
                i++;
            } else if (c == '(' || c == '[' || c == '{') {
                depth++;
            } else if (c == ')' || c == ']' || c == '}') {
                depth--;
            }
        }
        return depth;
    }
}
