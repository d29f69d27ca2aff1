/*
 * Turns an XML help text into a vertical list of text views. A pull parser walks the events, a
 * stack tracks the element around the current text, and each text run that is not all whitespace
 * becomes one trimmed line.
 */
package app.document.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.util.ArrayDeque;

/**
 * Shows a help document (XML): each element with text becomes a line of text; a heading
 * (an element whose name starts with "h" and a digit, or "title") is shown bold.
 */
public class XmlDocumentParserImpl {
    private final Context context;

    public XmlDocumentParserImpl(Context context) {
        this.context = context;
    }

    public LinearLayout parse2(String xml) throws Exception {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xml));
        String element = null;
        // Stack of open element names. After an end tag the top is the enclosing element again, so
        // text after a nested element is styled by its parent.
        ArrayDeque<String> open = new ArrayDeque<>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                element = parser.getName();
                open.push(element);
            } else if (event == XmlPullParser.END_TAG) {
                open.pop();
                // peek gives null once the root closes, and the bold check then leaves the text
                // plain.
                element = open.peek();
            } else if (event == XmlPullParser.TEXT && !parser.isWhitespace()) {
                TextView line = new TextView(context);
                line.setText(parser.getText().trim());
                // matches needs the whole name, so exactly h1 to h6 count, along with title; any
                // longer name starting with h stays plain.
                if (element != null && (element.equals("title") || element.matches("h[1-6]"))) {
                    line.setTypeface(Typeface.DEFAULT_BOLD);
                }
                layout.addView(line);
            }
        }
        return layout;
    }
}
