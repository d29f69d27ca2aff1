/*
 * Text calculator button that, unlike TextCalcButton whose setLabel drops the label, hands each
 * label to the inherited MultiButtonViewImpl delegate; fonts, text fitting and the other button
 * calls are inherited unchanged.
 */
package com.tool.calculator.casio.fx991.es.plus.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;

import app.keyboard.ButtonLabel;

/**
 * Text button that also forwards its label to the delegate.
 */
public class CalcButton extends TextCalcButton{

    public CalcButton(Context context) {
        super(context);
    }

    public CalcButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalcButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setLabel(ButtonLabel label) {
        this.delegate.setLabel(label);
    }
}
