package com.tool.calculator.casio.fx991.es.plus.view.display;

import android.content.Context;
import android.util.AttributeSet;

/** The result line of the display: read only, clickable, numbers shown as the settings format them. */
public class DisplayOutputView extends RippleDisplayView {

    public DisplayOutputView(Context context) {
        super(context);
    }

    public DisplayOutputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisplayOutputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
