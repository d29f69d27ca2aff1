/*
 * Keeps a fixed set of three themes in a static array, listed through a copy or looked up by name.
 * Each theme's constructor turns one colour per token kind into a style stored at that kind's
 * index.
 */
package com.soltavik.ide.editor.theme.model;

import android.graphics.Typeface;

import org.editor.text.syntax.style.StyleInfo;
import org.editor.text.syntax.token.TokenNode;

/**
 * A colour theme of the program editor: its background and text colours and a style for each
 * token kind, indexed by the token id ({@link TokenNode}); plain tokens have none.
 */
public class EditorTheme {
    /**
     * Each row gives name, background, text and line-number colours, then comment, digit,
     * function, keyword, literal, operator and invalid in the constructor's order; the first row
     * is what find falls back to.
     */
    private static final EditorTheme[] THEMES = {
            new EditorTheme("Light", 0xFFFFFFFF, 0xFF202020, 0xFF9E9E9E,
                    0xFF8E8E8E, 0xFF1565C0, 0xFF6A1B9A, 0xFF0D47A1, 0xFF2E7D32, 0xFF5D4037, 0xFFD50000),
            new EditorTheme("Dark", 0xFF1E1E1E, 0xFFE0E0E0, 0xFF757575,
                    0xFF7CA668, 0xFFB5CEA8, 0xFFDCDCAA, 0xFF569CD6, 0xFFCE9178, 0xFFD4D4D4, 0xFFFF5252),
            new EditorTheme("Ocean", 0xFF0F2A3F, 0xFFD8E6F0, 0xFF5E7D95,
                    0xFF6F8FA8, 0xFFF9AE58, 0xFF66CCCC, 0xFFC594C5, 0xFF99C794, 0xFF5FB3B3, 0xFFEC5F67),
    };

    private final String name;
    private final int background;
    private final int foreground;
    private final int lineNumberColor;
    /**
     * Sized by the count of token kinds; only the seven kinds set below get a style, and any other
     * index stays null.
     */
    private final ThemeStyle[] styles = new ThemeStyle[TokenNode.KINDS];

    private EditorTheme(String name, int background, int foreground, int lineNumberColor, int comment,
                        int digit, int function, int keyword, int literal, int operator, int invalid) {
        this.name = name;
        this.background = background;
        this.foreground = foreground;
        this.lineNumberColor = lineNumberColor;
        // Comments are italic and keywords bold; every style here has a background of 0.
        styles[TokenNode.COMMENT] = new ThemeStyle(comment, 0, new StyleInfo(Typeface.ITALIC));
        styles[TokenNode.DIGIT] = new ThemeStyle(digit, 0, null);
        styles[TokenNode.FUNCTION] = new ThemeStyle(function, 0, null);
        styles[TokenNode.KEYWORD] = new ThemeStyle(keyword, 0, new StyleInfo(Typeface.BOLD));
        styles[TokenNode.LITERAL] = new ThemeStyle(literal, 0, null);
        styles[TokenNode.OPERATOR] = new ThemeStyle(operator, 0, null);
        styles[TokenNode.INVALID] = new ThemeStyle(invalid, 0, new StyleInfo(Typeface.NORMAL));
    }

    public static EditorTheme[] getThemes() {
        // A copy, so callers cannot reorder or replace the shared array, though the themes
        // themselves are shared.
        return THEMES.clone();
    }

    /** The theme of that name, the first one for a name no theme has. */
    public static EditorTheme find(String name) {
        // Matching is exact and case-sensitive; a null name matches nothing and falls back to
        // Light.
        for (EditorTheme theme : THEMES) {
            if (theme.name.equals(name)) {
                return theme;
            }
        }
        return THEMES[0];
    }

    public String getName() {
        return name;
    }

    public int getBackground() {
        return background;
    }

    public int getForeground() {
        return foreground;
    }

    public int getLineNumberColor() {
        return lineNumberColor;
    }

    public ThemeStyle[] getStyles() {
        return styles;
    }
}
