/*
 * One editor view contract joining cursor movement, cursor hosting and gesture settings with text
 * styling, expression, selection and redraw.
 */
package app.editor;

import android.graphics.Typeface;

import app.model.ExpressionList;

public interface EditorView extends CursorMoveListener, CursorHost, GestureConfigurable {

    void setTextSize(float textSize);

    void setTypeface(Typeface monospace);

    void setExpression(ExpressionList expression);

    void setSelection(ExpressionList selection);

    void clearSelection();

    void refreshView();
}
