/*
 * Contract for a view owning a Cursor: get or set its index, enable it, redraw it and scroll to
 * it.
 */
package app.editor;

public interface CursorHost {

    boolean isEditing();

    void refreshCursor();

    Cursor getCursor();

    int getCursorIndex();

    void setCursorEnable(boolean enable);

    void setCursorIndex(int position);

    void setNeedsScrollToCursor();
}
