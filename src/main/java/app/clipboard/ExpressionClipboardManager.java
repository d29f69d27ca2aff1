/*
 * Keeps the last copied expression together with the exact text placed on the system clipboard, so
 * a paste can recover the structured expression only while the clipboard still holds that same
 * text. store() keeps a duplicate of the expression, pushes the text to the system clipboard and
 * persists both through FileStore. load() restores them, and read() compares the system clipboard
 * with the remembered text. A single shared instance comes from getInstance(), and save() and
 * load() must use the same two store keys.
 */
package app.clipboard;

import android.content.Context;

import app.database.FileStore;
import app.model.ExpressionList;
import app.util.SystemClipboard;

import com.soltavik.common.utils.AppLogger;

/**
 * Clipboard manager for handling ExpressionList type
 * It will use a smart way to copy/paste
 */
public class ExpressionClipboardManager implements Clipboard {
    private static final String TAG = "ExpressionClipboardManager";
    private static ExpressionClipboardManager instance;

    /*
      Content currently saved in clipboard.
     */
    private ExpressionList savedExpression;
    public Comparable marker;
    protected IndexOutOfBoundsException failure;
    protected IndexOutOfBoundsException pendingError;
    //copied text
    private String clipText;

    private ExpressionClipboardManager() {
    }

    /**
     * Creates the instance on the first call; later calls return that same object and its
     * in-memory clipboard state.
     */
    public static ExpressionClipboardManager getInstance() {
        if (instance == null) {
            instance = new ExpressionClipboardManager();
        }
        return instance;
    }

    private void persistState(Context context) {
        save(context);
    }

    /**
     * Load state of clipboard from the file store
     */
    @Override
    public void load(Context context) {
        FileStore fileStore = new FileStore(context);
        try {
            // Uses the keys save() writes; if this first read succeeds and the second throws, only
            // the expression is replaced, and the error is logged only in debug builds.
            savedExpression = fileStore.loadCell("clipboard.expr");
            clipText = fileStore.load("clipboard.str", String.class);
        } catch (Exception e) {
            if (AppLogger.DEBUG)
                AppLogger.debug(TAG, "onStart: " + e.getMessage());
        }
    }

    /**
     * Copies the expression text to the system clipboard and saves the state
     */
    @Override
    public void store(Context context, ExpressionList savedExpression, String string) {
        // A null expression throws NullPointerException here, before either field or the system
        // clipboard changes.
        this.savedExpression = savedExpression.duplicate();
        this.clipText = string;

        SystemClipboard.copy(context, "Ncalc fx expression", string);
        persistState(context);
    }

    @Override
    public void clear() {
        // Clears memory only; the stored files keep their old content until the next save().
        clipText = null;
        savedExpression = null;
    }

    @Override
    public void save(Context context) {
        FileStore fileStore = new FileStore(context);
        fileStore.writeVariable("clipboard.expr", savedExpression);
        fileStore.writeVariable("clipboard.str", clipText);
    }

    @Override
    public ExpressionList read(Context context) {
        CharSequence copied = SystemClipboard.getText(context);
        // Example: after store() with "1+2", the saved expression comes back while the clipboard
        // still reads "1+2"; once another app puts "3" there, or the clipboard is empty, null is
        // returned.
        if (copied != null && copied.toString().equals(this.clipText)) {
            return savedExpression;
        } else {
            return null;
        }
    }
}
