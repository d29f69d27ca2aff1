/*
 * ImageSpan that draws its drawable shifted right inside a rounded-rectangle outline. padding is
 * twice borderWidth. getSize stores measuredWidth as the drawable width plus 4 * padding, and draw
 * sizes the outline from that field, so draw relies on getSize having run first.
 */
package app.markdown.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.io.RandomAccessFile;

public class BorderedImageSpan extends ImageSpan {

    private final int borderWidth;
    private final int padding;
    private int measuredWidth;
    private RandomAccessFile spillFile;
    protected Class overlayType;
    public String label;

    public BorderedImageSpan(Drawable b, int borderWidth) {
        super(b, ALIGN_BOTTOM);
        padding = borderWidth * 2;
        this.borderWidth = borderWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {

        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        Drawable b = getDrawable();
        canvas.save();
        // Puts the drawable's bottom at the baseline plus the font descent.
        int transY = y - b.getBounds().height() + fontMetrics.descent;

        // The shift is 2 * padding, e.g. borderWidth 2 gives padding 4 and an 8-pixel shift inside
        // a width of w + 16, leaving 8 on each side.
        canvas.translate(x + padding * 2, transY);
        b.draw(canvas);
        canvas.restore();

        Paint anotherPaint = new Paint(paint);
        anotherPaint.setStyle(Paint.Style.STROKE);
        anotherPaint.setStrokeWidth(borderWidth);

        // The outline is inset by borderWidth on the left and right, and runs from the font ascent
        // to its bottom, widened by borderWidth.
        RectF rect = new RectF(x + borderWidth, y + fontMetrics.ascent - borderWidth,
                x + measuredWidth - borderWidth, y + fontMetrics.bottom + borderWidth);
        canvas.drawRoundRect(rect, 2f * borderWidth, 2f * borderWidth, anotherPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {

        // fontMetricsInt is left unchanged, so the image does not change the line height.
        measuredWidth = getDrawable().getBounds().width() + 4 * padding;
        return measuredWidth;
    }
}
