package com.tool.calculator.casio.fx991.es.plus.document;

import android.support.v7.app.AppCompatActivity;

/**
 * The documents screen, opened from the main menu and the display. Written as the smallest activity its callers need; its own work (issue 14) fills it.
 */
public class DocumentActivity extends AppCompatActivity {
}
