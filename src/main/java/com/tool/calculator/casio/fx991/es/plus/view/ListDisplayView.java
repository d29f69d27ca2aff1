package com.tool.calculator.casio.fx991.es.plus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.tool.calculator.casio.fx991.es.plus.R;
import com.tool.calculator.casio.fx991.es.plus.view.display.DisplayOutputView;
import com.tool.calculator.casio.fx991.es.plus.view.display.FormulaDisplayView;
import com.tool.calculator.casio.fx991.es.plus.view.display.GestureDisplayView;

/**
 * The display as a list of entries: each entry is an input line with its result; a new entry is
 * added below the earlier ones.
 */
public class ListDisplayView extends LinearLayout {
    private float textSize = 20;

    public ListDisplayView(Context context) {
        this(context, null);
    }

    public ListDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Removes all entries. */
    public void reset() {
        removeAllViews();
    }

    /**
     * Adds an entry and returns it: a scroll view {@code display_input_scroll_view} holding the
     * input {@code display_input}, and the result {@code display_output}.
     */
    public View addItemView() {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.setId(R.id.display_input_scroll_view);
        GestureDisplayView input = new GestureDisplayView(getContext());
        input.setId(R.id.display_input);
        scroll.addView(input);
        DisplayOutputView output = new DisplayOutputView(getContext());
        output.setId(R.id.display_output);
        item.addView(scroll);
        item.addView(output);
        addView(item);
        applyTextSize(item);
        return item;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        for (int i = 0; i < getChildCount(); i++) {
            applyTextSize(getChildAt(i));
        }
    }

    private void applyTextSize(View item) {
        ((FormulaDisplayView) item.findViewById(R.id.display_input)).setTextSize(textSize);
        ((FormulaDisplayView) item.findViewById(R.id.display_output)).setTextSize(textSize);
    }
}
