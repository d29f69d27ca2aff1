/*
 * Turns a markdown asset into styled text line by line: leading '#' marks become bold, enlarged
 * headings, and backtick spans get a border. MarkdownStyler then applies its inline markup to the
 * whole text.
 */
package com.tool.calculator.casio.fx991.es.plus.programming;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import app.markdown.span.BorderedTextSpan;
import app.markdown.span.MarkdownStyler;

import com.soltavik.common.utils.StreamUtils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a markdown document: "#" headings, the inline tags of MarkdownStyler and `code` in a
 * border.
 */
public class MarkdownView extends TextView {
    /**
     * Matches one backtick-delimited span on a single line, with at least one character and no
     * backtick inside; for example `x^2` matches, and the border later covers the backticks too.
     */
    private static final Pattern CODE = Pattern.compile("`[^`\n]+`");

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadFromAsset(String assetPath) {
        try {
            // On a read failure the stack trace is printed and the view keeps its current text.
            setMarkdown(StreamUtils.readString(getContext().getAssets().open(assetPath)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setMarkdown(String markdown) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (String line : markdown.split("\n")) {
            int start = text.length();
            int level = 0;
            while (level < line.length() && line.charAt(level) == '#') level++;
            text.append(level > 0 ? line.substring(level).trim() : line);
            if (level > 0) {
                text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new RelativeSizeSpan(level == 1 ? 1.5f : 1.2f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Every line, the last one included, ends with a newline.
            text.append('\n');
        }
        Matcher matcher = CODE.matcher(text);
        // The border width is the display density truncated to whole pixels, and never less than
        // 1.
        int border = Math.max(1, (int) getResources().getDisplayMetrics().density);
        while (matcher.find()) {
            text.setSpan(new BorderedTextSpan(border), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        new MarkdownStyler().applyMarkup(text);
        setText(text);
    }
}
