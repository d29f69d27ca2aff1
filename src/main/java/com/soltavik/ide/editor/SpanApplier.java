/*
 * Turns each line's token list from the document into Android text spans, and records each line's
 * spans in a caller-supplied map keyed by zero-based line index. highlightRange drives the main
 * path: for each line it tokenizes, collectRuns merges adjacent same-style tokens into ranges, and
 * applySpans drops the line's cached spans and sets new foreground, font and background spans.
 * applyErrorSpans uses the same map to replace a line's spans with error styling over its
 * non-blank text. Both paths first remove the spans the map lists for a line, so the map and the
 * text must stay paired.
 */
package com.soltavik.ide.editor;

import android.text.Editable;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.soltavik.common.utils.DebugLog;
import com.soltavik.ide.editor.text.style.ErrorSpan;
import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.theme.model.ThemeStyle;
import com.jecelyin.editor.v2.highlight.EditorDocument;
import com.jecelyin.editor.v2.highlight.StyleRange;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.editor.text.syntax.LineSegment;
import org.editor.text.syntax.style.StyleInfo;
import org.editor.text.syntax.token.LineTokens;
import org.editor.text.syntax.token.TokenNode;

public class SpanApplier {

    public ThreadLocal localState;

    private File resolveFile() {
        return null;
    }

    protected Runtime runtime;

    private StringIndexOutOfBoundsException lastError;

    protected ArrayIndexOutOfBoundsException indexError;

    private Cloneable createCloneable() {
        return null;
    }

    /**
     * Replaces line i's spans. It removes the spans cached for i, sets spans for each range, then
     * caches the new list, which is stored even when it is empty.
     */
    private void applySpans(Spannable spannable, int i, ArrayList<StyleRange> arrayList, HashMap<Integer, ArrayList<? extends CharacterStyle>> hashMap) {
        ArrayList arrayList2 = hashMap.remove(i);
        if (arrayList2 != null) {
            for (CharacterStyle characterStyle : (ArrayList<CharacterStyle>) arrayList2) {
                spannable.removeSpan(characterStyle);
            }
        }
        int length = spannable.length();
        ArrayList arrayList3 = new ArrayList(arrayList.size());
        for (StyleRange styleRange : arrayList) {
            // Ranges past the end of the text are clamped, so endOffset 120 with length 100
            // becomes 100. A range that is then empty or inverted is logged and skipped.
            if (styleRange.endOffset > length) {
                DebugLog.log("assert hi.endOffset %d > maxLength %d", Integer.valueOf(styleRange.endOffset), Integer.valueOf(length));
                styleRange.endOffset = length;
            }
            if (styleRange.startOffset >= styleRange.endOffset) {
                DebugLog.log("hi.startOffset %d >= hi.endOffset %d", Integer.valueOf(styleRange.startOffset), Integer.valueOf(styleRange.endOffset));
            } else {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(styleRange.style.getForeground());
                spannable.setSpan(foregroundColorSpan, styleRange.startOffset, styleRange.endOffset, 33);
                arrayList3.add(foregroundColorSpan);
                // A style span is added only when a font style exists and is non-zero, and a
                // background span only when the background color is non-zero. A plain range
                // therefore gets just the foreground span.
                if (!(styleRange.style.getFontStyle() == null || styleRange.style.getFontStyle().getStyle() == 0)) {
                    StyleSpan styleSpan = new StyleSpan(styleRange.style.getFontStyle().getStyle());
                    spannable.setSpan(styleSpan, styleRange.startOffset, styleRange.endOffset, 33);
                    arrayList3.add(styleSpan);
                }
                if (styleRange.style.getBackground() != 0) {
                    BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(styleRange.style.getBackground());
                    spannable.setSpan(backgroundColorSpan, styleRange.startOffset, styleRange.endOffset, 33);
                    arrayList3.add(backgroundColorSpan);
                }
            }
        }
        hashMap.put(i, arrayList3);
    }

    /**
     * Turns the line's token list into style ranges, extending the previous range
     * when the next token has the same style and directly follows it.
     */
    private void collectRuns(ThemeStyle[] themeStyleArr, EditorDocument editorDocument, int i, TokenNode tokenNode, ArrayList<StyleRange> arrayList) {
        // Token offsets are relative to the line, so the line's start offset is added. With the
        // line starting at 50, tokens (0,4) and (4,2) of one style become a single range 50..56.
        int b = editorDocument.getLineMap().getLineStartOffset(i);
        // The walk ends at the node whose id is 127. Ids index themeStyleArr directly, and a token
        // with no style there produces no range but still advances the walk.
        while (tokenNode.id != 127) {
            int i2 = tokenNode.offset + b;
            int i3 = tokenNode.offset + b + tokenNode.length;
            ThemeStyle themeStyle = themeStyleArr[tokenNode.id];
            tokenNode = tokenNode.next;
            if (themeStyle != null) {
                StyleRange styleRange = null;
                if (arrayList.isEmpty()) {
                    styleRange = new StyleRange(i2, i3, themeStyle);
                } else {
                    StyleRange styleRange2 = arrayList.get(arrayList.size() - 1);
                    if (!styleRange2.style.equals(themeStyle) || styleRange2.endOffset != i2) {
                        styleRange = new StyleRange(i2, i3, themeStyle);
                    } else {
                        styleRange2.endOffset = i3;
                    }
                }
                if (styleRange != null) {
                    arrayList.add(styleRange);
                }
            }
        }
    }

    protected InternalError getInternalError() {
        return null;
    }

    /**
     * Marks zero-based lines i through i2 inclusive. Each line's cached spans are removed first,
     * whatever kind they are.
     */
    public void applyErrorSpans(EditorDocument editorDocument, EditorTheme editorTheme, HashMap<Integer, ArrayList<? extends CharacterStyle>> hashMap, Editable editable, int i, int i2, boolean z) {
        LineSegment lineSegment = new LineSegment();
        while (i <= i2) {
            ArrayList arrayList = hashMap.remove(i);
            if (arrayList != null) {
                for (CharacterStyle characterStyle : (ArrayList<CharacterStyle>) arrayList) {
                    editable.removeSpan(characterStyle);
                }
            }
            editorDocument.getLineText(i, lineSegment);
            int i3 = lineSegment.offset;
            int i4 = lineSegment.offset + lineSegment.count;
            // Unless told otherwise, leave out leading and trailing whitespace.
            if (!z) {
                while (i3 < i4) {
                    if (!Character.isWhitespace(lineSegment.charAt(i3))) {
                        break;
                    }
                    i3++;
                }
                while (i4 > i3 && Character.isWhitespace(lineSegment.charAt(i4 - 1))) {
                    i4--;
                }
            }
            // Blank or all-whitespace lines get no new spans, so they have no cache entry
            // afterwards.
            if (i3 < i4) {
                int b = editorDocument.getLineMap().getLineStartOffset(i);
                ArrayList arrayList2 = new ArrayList(2);
                // Error styling takes the theme style at index 7. It sets that style's font style
                // if present, plus an ErrorSpan in its foreground color, both over the trimmed
                // range shifted by the line's start offset.
                ThemeStyle themeStyle = editorTheme.getStyles()[7];
                StyleInfo c = themeStyle.getFontStyle();
                if (c != null) {
                    StyleSpan styleSpan = new StyleSpan(c.getStyle());
                    arrayList2.add(styleSpan);
                    editable.setSpan(styleSpan, b + i3, b + i4, 33);
                }
                ErrorSpan errorSpan = new ErrorSpan(themeStyle.getForeground());
                arrayList2.add(errorSpan);
                editable.setSpan(errorSpan, i3 + b, b + i4, 33);
                hashMap.put(i, arrayList2);
            }
            i++;
        }
    }

    public void highlightRange(EditorDocument editorDocument, EditorTheme editorTheme, HashMap<Integer, ArrayList<? extends CharacterStyle>> hashMap, Spannable spannable, int i, int i2) {
        // Nothing changes, not even the cached spans, when the document cannot highlight.
        if (editorDocument.canHighlight()) {
            ThemeStyle[] b = editorTheme.getStyles();
            // Lines i through i2 are processed inclusively, each with a fresh token list, so no
            // state carries from one line to the next.
            while (i <= i2) {
                LineTokens lineTokens = new LineTokens();
                editorDocument.tokenizeLine(i, lineTokens);
                TokenNode a = lineTokens.getFirstToken();
                ArrayList<StyleRange> arrayList = new ArrayList<>();
                collectRuns(b, editorDocument, i, a, arrayList);
                applySpans(spannable, i, arrayList, hashMap);
                i++;
            }
        }
    }

    public void highlightRangeNoop(EditorDocument editorDocument, EditorTheme editorTheme, HashMap<Integer, ArrayList<? extends CharacterStyle>> hashMap, Spannable spannable, int i, int i2, boolean z) {
    }
}
