package app.editor;

import android.view.View;
import android.widget.TextView;

import com.soltavik.ide.editor.HighlightWatcher;
import com.soltavik.ide.editor.view.EditorView;
import com.tool.calculator.casio.fx991.es.plus.R;

import org.editor.text.syntax.token.SyntaxRegistry;
import org.editor.text.syntax.token.TokenNode;

/**
 * One editor of the program editor screen: the program's text, highlighted as it is typed, its
 * run button and the output of its last run.
 */
public class Editor {
    private View view;
    private EditorView input;
    private TextView output;
    private HighlightWatcher watcher;
    private EditorContract.Presenter presenter;

    public Editor(EditorContract.View parent, View view) {
        bind(parent, view);
    }

    /** Shows this editor in the item view, keeping the program it holds. */
    public void bind(EditorContract.View parent, View view) {
        String text = input != null ? getText() : null;
        this.view = view;
        input = (EditorView) view.findViewById(R.id.editor_input);
        output = (TextView) view.findViewById(R.id.editor_output);
        output.setBackgroundColor(input.getEditorTheme().getBackground());
        watcher = new HighlightWatcher(view.getContext(), input);
        watcher.setText(SyntaxRegistry.PROGRAM);
        view.findViewById(R.id.btn_run).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.run(Editor.this);
                }
            }
        });
        if (text != null) {
            setText(text);
        }
    }

    public void setPresenter(EditorContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public View getView() {
        return view;
    }

    public String getText() {
        return input.getText().toString();
    }

    public void setText(String text) {
        input.setText(text);
    }

    public void showOutput(String text) {
        output.setTextColor(input.getEditorTheme().getForeground());
        output.setText(text);
    }

    /** Shows the message and marks lines first to last (0-based) of the program as wrong. */
    public void showError(int first, int last, String message) {
        watcher.highlightLines(first + 1, last + 1);
        output.setTextColor(input.getEditorTheme().getStyles()[TokenNode.INVALID].getForeground());
        output.setText(message);
    }
}
