package com.tool.calculator.casio.fx991.es.plus.main;

import app.calculator.mode.CalcMode;

public interface OnSelectionChangedListener {
    void onSelectionChanged(CalcMode mode, boolean inv);
}
