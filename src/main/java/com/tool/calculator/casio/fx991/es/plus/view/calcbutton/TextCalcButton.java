/*
 * Auto-fitting text button used as a calculator key. init picks a typeface, either a font file
 * named in the layout or the app's number typeface adjusted to the paint's current style. It then
 * sets a 5sp minimum size, passes the existing text through HtmlFormatter, records a base size for
 * later scaling, and finally creates the MultiButtonViewImpl delegate that mode, command,
 * visibility and reset calls go to. setLabel ignores labels here.
 */
package com.tool.calculator.casio.fx991.es.plus.view.calcbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.font.FontLoader;
import app.keyboard.ButtonLabel;
import app.settings.NumberFormatter;
import app.text.HtmlFormatter;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;
import app.view.button.MultiButtonViewImpl;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

/**
 * Auto-fitting text button that forwards its button behaviour to a
 * {@link MultiButtonViewImpl}.
 */
public class TextCalcButton extends AutofitTextView implements MultiButtonView {
    private float baseTextSize;
    protected MultiButtonViewImpl delegate;

    public TextCalcButton(Context context) {
        super(context);
        init(context, null);
    }

    public TextCalcButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextCalcButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        Typeface tf;
        // attrs may be null for the one-argument constructor; the TypedArray is recycled once the
        // font is chosen.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextCalcButton);
        String fontPath = a.getString(4);
        if (fontPath == null) {
            Typeface defaultTypeface;
            // In the layout editor preview, monospace is used instead of NumberFormatter's
            // typeface.
            if (isInEditMode()) {
                defaultTypeface = Typeface.MONOSPACE;
            } else {
                defaultTypeface = NumberFormatter.getInstance(context).getTypeface();
            }
            TextPaint paint = getPaint();
            Typeface paintTypeface = paint.getTypeface();
            // Carries over the paint's current style, or NORMAL if the paint has no typeface.
            int style =
                    paintTypeface == null ?
                            Typeface.NORMAL:
                            paintTypeface.getStyle();
            tf =
                    Typeface.create(
                            defaultTypeface, style
                    );

            // styles the created typeface lacks are emulated on the paint
            int missingStyle = style & ~tf.getStyle();
            // Example: style BOLD_ITALIC with a typeface that only has NORMAL leaves both bits
            // missing, so fake bold and a -0.25 skew are both set; a truly bold typeface gets only
            // the skew.
            if ((missingStyle & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((missingStyle & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }
        } else {
            tf = FontLoader.loadTypeface(context, fontPath);
        }
        setTypeface(tf);
        a.recycle();
        setMinTextSize(TypedValue.COMPLEX_UNIT_SP, 5);

        final CharSequence text = getText();
        setText(HtmlFormatter.format(text));

        // Kept in pixels as the smaller of the autofit maximum and the current size; it is what
        // setTextSizeScale multiplies.
        baseTextSize = Math.min(getAutofitHelper().getMaxTextSize(), getTextSize());


        delegate = new MultiButtonViewImpl(this);

    }

    @Override
    public void setMode(ButtonMode mode) {
        this.delegate.setMode(mode);
    }

    @Override
    public void addCommands(ButtonDescriptor... commands) {
        this.delegate.addCommands(commands);
    }

    @Override
    public boolean isVisible() {
        return this.delegate.isVisible();
    }

    @Override
    public void reset() {
        this.delegate.reset();
    }


    @Override
    public void setCommands(ArrayList<ButtonDescriptor> commands) {
        this.delegate.setCommands(commands);
    }

    @Override
    public void setLabel(ButtonLabel label) {
    }

    @Override
    public void setTextSizeScale(float scale) {
        // Example: base 36px and scale 0.5 give 18px; the base never changes, so repeated calls do
        // not compound.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * scale);
    }
}
