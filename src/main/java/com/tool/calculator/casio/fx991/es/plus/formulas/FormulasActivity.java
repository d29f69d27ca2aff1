package com.tool.calculator.casio.fx991.es.plus.formulas;

import android.support.v7.app.AppCompatActivity;

/**
 * The formulas screen, opened from the display's formulas button and the main menu. Created
 * minimally for its callers; the formulas work (issue 12) fills it.
 */
public class FormulasActivity extends AppCompatActivity {
}
