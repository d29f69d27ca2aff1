package com.tool.calculator.casio.fx991.es.plus.main;

import calc.mode.CalcMode;

public interface OnSelectionChangedListener {
    void onSelectionChanged(CalcMode mode, boolean inv);

    /** Opens the screen again, so that a changed setting takes effect. */
    void restart();
}
