package com.tool.calculator.casio.fx991.es.plus.view.display;

import android.content.Context;
import android.util.AttributeSet;

import io.github.kexanie.library.MathView;

/** Shows TeX ({@code $$...$$}) typeset; scrolled sideways by the root list's seek bar. */
public class MathDisplayView extends MathView {

    public MathDisplayView(Context context) {
        super(context);
    }

    public MathDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }
}
