package com.tool.calculator.casio.fx991.es.plus.document;

import com.tool.calculator.casio.fx991.es.plus.programming.FunctionsHelpActivity;

/**
 * The documents screen, opened from the main menu and the display: the function reference of
 * FunctionsHelpActivity, with its search.
 */
public class DocumentActivity extends FunctionsHelpActivity {
}
