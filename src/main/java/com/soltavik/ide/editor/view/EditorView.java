/*
 * A multi-line monospaced edit field whose left padding is widened into a gutter for line numbers.
 * The gutter width is recomputed whenever the text, the theme or the first number changes, and
 * onDraw paints one number per logical line before the text. Font size and the first theme come
 * from EditorSettings.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.jecelyin.editor.v2.EditorSettings;
import com.soltavik.ide.editor.theme.model.EditorTheme;

/**
 * The program editor's text field: monospaced, in the colours of the chosen editor theme, with
 * the line numbers drawn in a gutter on the left.
 */
public class EditorView extends AppCompatEditText {
    /**
     * The superclass constructor can call onTextChanged before this field is assigned, which is
     * why onTextChanged checks it for null.
     */
    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private EditorTheme editorTheme;
    private int initLineNumber = 1;

    public EditorView(Context context) {
        this(context, null);
    }

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EditorSettings settings = EditorSettings.getInstance(context);
        setTypeface(Typeface.MONOSPACE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, settings.getFontSize());
        setGravity(Gravity.TOP | Gravity.START);
        setHorizontallyScrolling(false);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        numberPaint.setTypeface(Typeface.MONOSPACE);
        // Numbers are drawn at 80% of the text size, right-aligned, so the x given in onDraw is
        // their right edge.
        numberPaint.setTextSize(getTextSize() * 0.8f);
        numberPaint.setTextAlign(Paint.Align.RIGHT);
        setEditorTheme(settings.getTheme());
    }

    public EditorTheme getEditorTheme() {
        return editorTheme;
    }

    public void setEditorTheme(EditorTheme theme) {
        this.editorTheme = theme;
        setBackgroundColor(theme.getBackground());
        setTextColor(theme.getForeground());
        numberPaint.setColor(theme.getLineNumberColor());
        updateGutter();
    }

    /** The number shown beside the first line. */
    public void setInitLineNumber(int number) {
        this.initLineNumber = number;
        updateGutter();
    }

    private void updateGutter() {
        // Digits of initLineNumber plus the display line count (at least 1), plus two digit widths
        // of space: starting at 1 with 120 lines gives 121, three digits, a gutter five '0' widths
        // wide.
        int digits = String.valueOf(initLineNumber + Math.max(1, getLineCount())).length();
        int gutter = (int) (numberPaint.measureText("0") * (digits + 2));
        // Padding is set only when the width changes, so an unchanged gutter does not trigger a
        // new layout.
        if (getPaddingLeft() != gutter) {
            setPadding(gutter, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        if (numberPaint != null) {
            updateGutter();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            CharSequence text = getText();
            // The numbers end one digit width before the text, inside the gutter.
            int x = getPaddingLeft() - (int) numberPaint.measureText("0");
            int number = initLineNumber;
            for (int line = 0; line < layout.getLineCount(); line++) {
                int start = layout.getLineStart(line);
                // A wrapped part of a line gets no number of its own.
                if (start == 0 || text.charAt(start - 1) == '\n') {
                    // The top padding is added because the layout's baselines are measured from
                    // the top of the text area.
                    canvas.drawText(String.valueOf(number++), x,
                            getTotalPaddingTop() + layout.getLineBaseline(line), numberPaint);
                }
            }
        }
        // Numbers are drawn first, then the text over them.
        super.onDraw(canvas);
    }
}
