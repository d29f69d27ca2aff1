package org.editor.text.syntax.style;

/**
 * The font style of a token kind, as {@link android.graphics.Typeface} style bits (NORMAL, BOLD,
 * ITALIC, BOLD_ITALIC).
 */
public class StyleInfo {
    private final int style;

    public StyleInfo(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }
}
