/*
 * Clickable formula display with the cursor off and a background that shows an outline when
 * selected and a ripple drawable when pressed. Expressions shown here first go through
 * NumberConverter, and deselecting turns the cursor off again.
 */
package com.tool.calculator.casio.fx991.es.plus.view.display;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import app.engine.eval.NumberConverter;
import app.model.ExpressionList;

import com.soltavik.common.utils.ToastUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

public class RippleDisplayView extends GestureDisplayView {

    public RippleDisplayView(Context context) {
        super(context);
        init(context, null);
    }

    public RippleDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RippleDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Builds a StateListDrawable whose entries are checked in order, so selected wins over
     * pressed, with the previous background last for every other state. The selected entry is a
     * transparent rectangle with a 1dp outline in the theme color and 2dp corners, sizes converted
     * by ToastUtils.dpToPx.
     */
    private Drawable createBackground(Context context) {
        int strokeWidth = ToastUtils.dpToPx(context, 1);
        int cornerRadius = ToastUtils.dpToPx(context, 2);

        int strokeColor = ToastUtils.getThemeColor(context);

        GradientDrawable selectedBackground = new GradientDrawable();
        selectedBackground.setColor(Color.TRANSPARENT);
        selectedBackground.setCornerRadius(cornerRadius);
        selectedBackground.setStroke(strokeWidth, strokeColor);

        Drawable currentBackground = getBackground();

        TypedValue value = new TypedValue();
        Drawable rippleBackground = null;
        // If the theme does not resolve rippleBackground, the pressed entry is null.
        if (getContext().getTheme().resolveAttribute(R.attr.rippleBackground, value, true)) {
            rippleBackground = ContextCompat.getDrawable(context, value.resourceId);
        }
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedBackground);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, rippleBackground);
        stateListDrawable.addState(StateSet.NOTHING, currentBackground);
        return stateListDrawable;
    }


    private void init(Context context, AttributeSet attrs) {
        setCursorEnable(false);
        setClickable(true);
        setFocusable(true);
        // createBackground captures whatever background the view has at this point as its fallback
        // entry.
        setBackgroundDrawable(createBackground(context));
    }


    @Override
    public void setExpression(ExpressionList mathExpression) {
        // A new ExpressionList is built from the argument and converted by NumberConverter before
        // the parent displays it.
        super.setExpression(NumberConverter.convert(new ExpressionList(mathExpression)));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (!selected) {
            //disable
            setCursorEnable(false);
        }
    }
}
