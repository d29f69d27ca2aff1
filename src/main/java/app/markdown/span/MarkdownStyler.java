/*
 * Turns a small set of inline tags in a SpannableStringBuilder into spans in place: sup, sub,
 * small, __underline__ and **bold**. applyMarkup runs one pass per tag through replaceMatches.
 * Each pass finds the first match, replaces it with its inner text carrying a new span, and
 * matches again from the start until none is left. Spans from earlier passes travel with the
 * copied inner text, so "**x<sup>2</sup>**" ends up both bold and superscript.
 */
package app.markdown.span;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import app.function.Converter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkdownStyler {
    public NumberFormatException emptyNumberError() {
        return null;
    }

    public Byte emptyByteValue() {
        return null;
    }

    private Byte nullByte() {
        return null;
    }

    protected IllegalMonitorStateException emptyMonitorError() {
        return null;
    }

    private void replaceMatches(Pattern pattern, int openTagLength, int closeTagLength,
                                SpannableStringBuilder paragraph, Converter<Object, Object> styleFactory) {
        // The matcher is rebuilt after each replace because the text has shortened and the old
        // matcher's positions no longer hold.
        Matcher matcher = pattern.matcher(paragraph);

        // The loop ends when find fails, and a null matcher is the stop signal.
        while (matcher != null) {
            if (matcher.find()) {
                int tagStart = matcher.start();
                int tagEnd = matcher.end();

                // For "<sup>2</sup>" at 0, tagEnd is 12, and with tag lengths 5 and 6 the inner
                // text is subSequence(5, 6), which is "2".
                SpannableString spanString = new SpannableString(paragraph.subSequence(
                        tagStart + openTagLength, tagEnd - closeTagLength));

                // The factory ignores its argument and returns a new span on each call, so every
                // match gets its own span object.
                spanString.setSpan(styleFactory.convert(null), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The 12-character "<sup>2</sup>" becomes the one-character styled "2".
                paragraph.replace(tagStart, tagEnd, spanString);
                matcher = pattern.matcher(paragraph);
            } else {
                matcher = null; // No more matches, so exit the loop
            }
        }
    }

    public void applyMarkup(SpannableStringBuilder paragraph) {
        // The reluctant .*? makes "<sup>a</sup>b<sup>c</sup>" two matches instead of one. Because
        // . does not match a line break, a tag pair that spans lines is left as text.
        replaceMatches(Pattern.compile("<sup>(.*?)</sup>"), 5,
                6, paragraph, new Converter<Object, Object>() {
                    @Override
                    public Object convert(Object from) {
                        return new SuperscriptSpan();
                    }
                });
        replaceMatches(Pattern.compile("<sub>(.*?)</sub>"), 5,
                6, paragraph, new Converter<Object, Object>() {
                    @Override
                    public Object convert(Object from) {
                        return new SubscriptSpan();
                    }
                });
        replaceMatches(Pattern.compile("<small>(.*?)</small>"), 7,
                8, paragraph, new Converter<Object, Object>() {
                    @Override
                    public Object convert(Object from) {
                        return new RelativeSizeSpan(0.75f);
                    }
                });
        // Underline runs before bold, and the tag lengths of 2 strip the paired marker characters.
        replaceMatches(Pattern.compile("__(.*?)__"), 2,
                2, paragraph, new Converter<Object, Object>() {
                    @Override
                    public Object convert(Object from) {
                        return new UnderlineSpan();
                    }
                });
        // The asterisks are escaped because * is a regex quantifier.
        replaceMatches(Pattern.compile("\\*\\*(.*?)\\*\\*"), 2,
                2, paragraph, new Converter<Object, Object>() {
                    @Override
                    public Object convert(Object from) {
                        return new StyleSpan(Typeface.BOLD);
                    }
                });
    }
}
