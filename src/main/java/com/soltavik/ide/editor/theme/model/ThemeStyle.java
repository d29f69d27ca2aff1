package com.soltavik.ide.editor.theme.model;

import org.editor.text.syntax.style.StyleInfo;

/**
 * How an editor theme shows one kind of token: text colour, background colour (0: none) and
 * font style (null: plain).
 */
public class ThemeStyle {
    private final int foreground;
    private final int background;
    private final StyleInfo fontStyle;

    public ThemeStyle(int foreground, int background, StyleInfo fontStyle) {
        this.foreground = foreground;
        this.background = background;
        this.fontStyle = fontStyle;
    }

    public int getForeground() {
        return foreground;
    }

    public int getBackground() {
        return background;
    }

    public StyleInfo getFontStyle() {
        return fontStyle;
    }
}
