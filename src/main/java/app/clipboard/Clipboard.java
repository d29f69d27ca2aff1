package app.clipboard;

import android.content.Context;

import app.model.ExpressionList;

/**
 * Clipboard holding an expression together with its text
 */
public interface Clipboard {
    /**
     * Loads state of clipboard from store
     */
    public void load(Context context);

    /**
     * Copies the expression and its text to the clipboard
     */
    public void store(Context context, ExpressionList input, String inputString);


    public void clear();

    /**
     * Saves state of clipboard to store
     */
    public void save(Context context);

    public ExpressionList read(Context context);
}
