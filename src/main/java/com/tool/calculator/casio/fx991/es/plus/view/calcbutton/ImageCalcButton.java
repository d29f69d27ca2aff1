/*
 * Image button that keeps its calculator behaviour in a MultiButtonViewImpl delegate and tints its
 * image from a color state list. init builds the delegate first and then reads the tint list from
 * the TintableImageView styleable. refreshDrawableState reapplies the tint whenever the view's
 * state changes, and setTextColor swaps in a single-color list, so callers that color text buttons
 * can color this one the same way. Label and command calls go to the delegate; text scaling has no
 * effect on the image.
 */
package com.tool.calculator.casio.fx991.es.plus.view.calcbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import app.keyboard.ButtonLabel;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;
import app.view.button.MultiButtonViewImpl;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.ArrayList;

/**
 * Image button that forwards its button behaviour to a {@link MultiButtonViewImpl}
 * and tints its image with a color state list.
 */
public class ImageCalcButton extends AppCompatImageView implements MultiButtonView {
    private ColorStateList tintList;
    private MultiButtonViewImpl delegate;

    public ImageCalcButton(Context context) {
        super(context);
        init(context, null);
    }

    public ImageCalcButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImageCalcButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        delegate = new MultiButtonViewImpl(this);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TintableImageView);
            // Index 2 of the TintableImageView styleable; if it is absent, tintList stays null and
            // the image is drawn untinted.
            tintList = a.getColorStateList(2);
            refreshDrawableState();
            a.recycle();
        }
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (tintList != null) {
            int colorForState = tintList.getColorForState(getDrawableState(), tintList.getDefaultColor());
            // The old filter is cleared before the state's color is applied with SRC_IN, which
            // keeps the image's alpha shape and replaces its colors.
            clearColorFilter();
            setColorFilter(colorForState, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void setCommands(ArrayList<ButtonDescriptor> commands) {
        this.delegate.setCommands(commands);
    }

    @Override
    public void setLabel(ButtonLabel label) {
        this.delegate.setLabel(label);
    }

    @Override
    public void setTextSizeScale(float scale) {

    }

    public void setTextColor(int colorForegroundBase) {
        // Replaces the tint with one color used in every state, then reapplies it at once.
        tintList = ColorStateList.valueOf(colorForegroundBase);
        refreshDrawableState();
    }
}
