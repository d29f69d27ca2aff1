package com.tool.calculator.casio.fx991.es.plus.conversion;

import android.support.v7.app.AppCompatActivity;

import app.model.ExpressionList;

/**
 * The unit converter's category list, opened from the main menu and the display, which hand it
 * the expression to convert. Written as the smallest activity its callers need; its own work
 * (issue 18) fills it.
 */
public class ConversionCategoriesActivity extends AppCompatActivity {
    /** The expression the display hands over to be converted. */
    public static ExpressionList savedExpressions;
}
