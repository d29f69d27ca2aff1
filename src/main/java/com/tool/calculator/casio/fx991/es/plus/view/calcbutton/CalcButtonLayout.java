/*
 * LinearLayout that stands in for a single calculator button. It owns a MultiButtonViewImpl built
 * around itself and forwards the MultiButtonView calls to it, so child views can be laid out
 * inside while the button logic stays in the shared delegate. Text scaling is not forwarded.
 */
package com.tool.calculator.casio.fx991.es.plus.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.keyboard.ButtonLabel;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonMode;
import app.view.button.MultiButtonView;
import app.view.button.MultiButtonViewImpl;

import java.util.ArrayList;

/**
 * Layout that acts as a button by forwarding to a {@link MultiButtonViewImpl}.
 */
public class CalcButtonLayout extends LinearLayout implements MultiButtonView {
    private MultiButtonViewImpl delegate;

    public CalcButtonLayout(Context context) {
        super(context);
        init();
    }

    public CalcButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalcButtonLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Called from every constructor, so the delegate exists before any forwarded call made after
     * construction; it receives this layout as the view it drives.
     */
    private void init() {
        this.delegate = new MultiButtonViewImpl(this);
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
        this.delegate.setLabel(label);
    }

    @Override
    public void setTextSizeScale(float scale) {

    }

}
