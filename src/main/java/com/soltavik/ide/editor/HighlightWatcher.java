/*
 * Keeps a syntax-highlighting document in step with an editor view and colors the view's text with
 * spans. The constructor registers the watcher on the view, so each later edit reaches
 * onTextChanged. That method replays the edit into the document, refreshes the line count and
 * re-highlights only the lines the edit spans. setText picks a syntax mode and highlights every
 * known line, and highlightLines applies error styling to a line range. All of these paths share
 * one SpanApplier and spanCache, so spans added by one path can be removed by another.
 */
package com.soltavik.ide.editor;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.view.EditorView;
import com.jecelyin.editor.v2.highlight.EditorDocument;

import org.editor.text.syntax.LineMap;
import org.editor.text.syntax.token.SyntaxRegistry;

import java.io.DataInputStream;
import java.io.InvalidObjectException;
import java.math.BigDecimal;
import java.nio.InvalidMarkException;
import java.util.ArrayList;
import java.util.HashMap;

public class HighlightWatcher implements TextWatcher {
    private final EditorDocument document;
    /**
     * Maps a zero-based line index to the spans last applied to that line, so the applier can
     * remove exactly those spans before it restyles the line.
     */
    private final HashMap<Integer, ArrayList<? extends CharacterStyle>> spanCache;

    private UnsupportedOperationException pendingError = null;

    private final SpanApplier spanner;

    private final EditorView view;

    private DataInputStream input;

    private String currentText;

    private final Context context;

    /**
     * Number of lines in the document. It starts at 1 and is refreshed from the line map after
     * each edit.
     */
    private int lineCount;

    public InvalidMarkException marker = null;

    public HighlightWatcher(Context context, EditorView view) {
        this.context = context;
        this.spanCache = new HashMap<>();
        this.spanner = new SpanApplier();
        this.document = new EditorDocument();
        this.view = view;
        this.lineCount = 1;
        this.view.addTextChangedListener(this);
        this.view.setInitLineNumber(lineCount);
    }

    private void highlightView(EditorView editorView) {
        EditorTheme theme = this.view.getEditorTheme();
        Editable text = editorView.getEditableText();
        try {
            this.spanner.highlightRange(this.document, theme, this.spanCache, text, 0, this.lineCount - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BigDecimal computeWidth() {
        return null;
    }

    public String getText() {
        return this.currentText;
    }

    public void highlightRange(int start, int end) {
        EditorTheme theme = this.view.getEditorTheme();
        Editable text = this.view.getEditableText();
        try {
            this.spanner.highlightRangeNoop(this.document, theme, this.spanCache, (Spannable) text, start, end, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    /**
     * The mode is set before highlighting so the whole pass tokenizes with the new syntax. The
     * pass covers only lineCount lines, as last computed from edits.
     */
    public void setText(String str) {
        this.currentText = str;
        this.document.setMode(SyntaxRegistry.getInstance().getMode(str), this.context);
        highlightView(this.view);
    }

    public int getLineCount() {
        return this.lineCount;
    }

    public void highlightLines(int startLine, int endLine) {
        EditorTheme editorTheme = this.view.getEditorTheme();
        Editable editableText = this.view.getEditableText();
        try {
            this.spanner.applyErrorSpans(this.document, editorTheme, this.spanCache, editableText, startLine - 1, endLine - 1, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public EditorDocument getDocument() {
        return this.document;
    }

    /**
     * Updates the document with the change and re-highlights the lines it touches.
     */
    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        try {
            Editable text = this.view.getEditableText();
            this.document.attach(text);
            // The removal runs before the insertion at the same offset, which matches how a
            // replacement reports start, before and count. For example, replacing 2 characters at
            // offset 10 with 3 removes 10..11 and then inserts the new 3.
            if (before > 0) {
                this.document.remove(start, before);
            }
            if (count > 0) {
                this.document.insert(start, charSequence.subSequence(start, start + count));
            }
            // The line count is refreshed before the highlight check, so it stays current even
            // when the document cannot highlight.
            this.lineCount = this.document.getLineMap().getLineCount();
            LineMap lineMap = this.document.getLineMap();
            // The affected lines run from the edit start to the end of the inserted text. For a
            // pure deletion (count 0), both ends fall on the same line.
            int startLine = lineMap.getLineOfOffset(start);
            int endLine = lineMap.getLineOfOffset(start + count);
            int startOffset = lineMap.getLineStartOffset(startLine);
            int endOffset = lineMap.getLineEndOffset(endLine);
            if (!this.document.canHighlight()) {
                return;
            }
            for (ForegroundColorSpan foregroundColorSpan : (ForegroundColorSpan[]) text.getSpans(startOffset, endOffset, ForegroundColorSpan.class)) {
                text.removeSpan(foregroundColorSpan);
            }
            EditorTheme theme = this.view.getEditorTheme();
            this.spanner.highlightRange(this.document, theme, this.spanCache, text, startLine, endLine);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public InvalidObjectException computeOffset() {
        return null;
    }
}
