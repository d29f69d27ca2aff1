/*
 * Stand-in for com.jecelyin.editor.v2.highlight.StyleRange (an outside text editor library), which
 * no registry serves: a range of text offsets shown in one theme style.
 */
package com.jecelyin.editor.v2.highlight;

import com.soltavik.ide.editor.theme.model.ThemeStyle;

public class StyleRange {
    public int startOffset;
    public int endOffset;
    public ThemeStyle style;

    public StyleRange(int startOffset, int endOffset, ThemeStyle style) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.style = style;
    }
}
