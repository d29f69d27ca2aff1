package com.tool.calculator.casio.fx991.es.plus.handwrite;

import android.support.v7.app.AppCompatActivity;

/**
 * The handwriting screen, opened from the main menu when handwriting is available. Written as the smallest activity its callers need; its own work (issue 20) fills it.
 */
public class HandwriteActivity extends AppCompatActivity {
}
