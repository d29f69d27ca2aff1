/*
 * Wraps the clipboard service for copying and reading plain text, and does nothing or returns null
 * when the service is missing.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The system clipboard, as plain text.
 */
public class SystemClipboard {

    public static void copy(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    /** The text on the clipboard, or null when it holds none. */
    public static CharSequence getText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when there is no clip or the clip has no items.
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() == 0) {
            return null;
        }
        // Only the first item is read; coerceToText turns an item that is not text, such as a URI,
        // into text.
        return clipboard.getPrimaryClip().getItemAt(0).coerceToText(context);
    }
}
