/*
 * ReplacementSpan that draws its text inside a rounded outline and leaves out the span's first and
 * last characters. getSize sets spanWidth and textOffset, which draw then reads, so getSize must
 * run before draw for the same span.
 */
package app.markdown.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import java.io.LineNumberReader;

public class BorderedTextSpan extends ReplacementSpan {
    private final int borderWidth;
    protected IllegalStateException lastError;
    private int spanWidth;
    private int textOffset;
    private LineNumberReader lineReader;
    private InstantiationError errorCache;
    protected String label;

    public BorderedTextSpan(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    protected String emptyString() {
        return null;
    }

    protected Exception emptyException() {
        return null;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {

        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        Paint anotherPaint = new Paint(paint);
        anotherPaint.setStyle(Paint.Style.STROKE);
        anotherPaint.setStrokeWidth(borderWidth);

        // The outline spans the font ascent to descent, widened by borderWidth, across the stored
        // spanWidth.
        RectF rect = new RectF(x + borderWidth, y + fontMetrics.ascent - borderWidth,
                x + spanWidth - borderWidth, y + fontMetrics.descent + borderWidth);
        canvas.drawRoundRect(rect, 2f * borderWidth, 2f * borderWidth, anotherPaint);

        // Draws only the inner characters, centred by the offset getSize computed.
        canvas.drawText(text, start + 1, end - 1,
                x + textOffset, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {

        try {
            spanWidth = (int) paint.measureText(text, start, end);
            // Without metrics fontHeight is -1, which no measured width is below, so the else
            // branch runs.
            int fontHeight = (fontMetricsInt != null) ? (fontMetricsInt.bottom - fontMetricsInt.top) : -1;

            // A span narrower than the font height is widened to it, so the box is at least as
            // wide as it is tall.
            if (spanWidth < fontHeight) {
                int widthBeforeSpanWidth = spanWidth;
                spanWidth = fontHeight;
                float textWidth = paint.measureText(text, start + 1, end - 1);
                // For example, with full width 10, font height 30 and inner width 4, spanWidth
                // becomes 30 and textOffset is 13.
                textOffset = ((int) (spanWidth - textWidth)) / 2;
            } else {
                float textWidth = paint.measureText(text, start + 1, end - 1);
                // For example, with full width 50 and inner width 40, textOffset is 5.
                textOffset = ((int) (spanWidth - textWidth)) / 2;
            }

        } catch (Exception e) {
            // On failure the span takes no width, and textOffset keeps its previous value.
            spanWidth = 0;
        }

        return spanWidth;
    }
}
