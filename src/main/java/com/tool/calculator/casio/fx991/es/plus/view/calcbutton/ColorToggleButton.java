/*
 * Toggle button whose background is tinted with its own text color for the current drawable state.
 * The color list comes from the textColor attribute or from either setTextColor overload, and
 * every change of state or color goes through refreshDrawableState, which recolors the background
 * with SRC_IN so the background keeps its shape but takes the state's color.
 */
package com.tool.calculator.casio.fx991.es.plus.view.calcbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class ColorToggleButton extends ToggleButton {
    private ColorStateList textColorList;

    public ColorToggleButton(Context context) {
        super(context);
        init(context, null);
    }

    public ColorToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ColorToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Only android:textColor is requested, so index 0 is that attribute.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
            textColorList = a.getColorStateList(0);
            refreshDrawableState();
            a.recycle();
        }
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (textColorList != null) {
            // Falls back to the list's default color when no entry matches the current states.
            int colorForState = textColorList.getColorForState(getDrawableState(), textColorList.getDefaultColor());
            getBackground().clearColorFilter();
            getBackground().setColorFilter(colorForState, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void setTextColor(int color) {
        // A single color becomes a one-entry list, so the background shows that color in every
        // state.
        super.setTextColor(color);
        textColorList = ColorStateList.valueOf(color);
        refreshDrawableState();
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        textColorList = colors;
        refreshDrawableState();
    }
}
