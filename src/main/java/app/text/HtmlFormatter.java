package app.text;

import android.text.Html;

/**
 * Turns the small HTML snippets of key labels and titles (sup, sub, i, b, small) into styled text.
 */
public class HtmlFormatter {

    /** Always parses the text as HTML; null gives null. */
    public static CharSequence fromHtml(CharSequence text) {
        if (text == null) {
            return null;
        }
        return Html.fromHtml(text.toString());
    }

    /** Parses the text as HTML only when it holds a tag or an entity, else gives it back as it is. */
    public static CharSequence format(CharSequence text) {
        if (text == null) {
            return null;
        }
        String string = text.toString();
        if (string.indexOf('<') >= 0 || string.indexOf('&') >= 0) {
            return Html.fromHtml(string);
        }
        return text;
    }
}
