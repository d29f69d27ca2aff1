package com.tool.calculator.casio.fx991.es.plus.graph;

import android.support.v7.app.AppCompatActivity;

/**
 * The graph screen, opened from the main menu, the display and the premium list. Written as the smallest activity its callers need; its own work (issue 19) fills it.
 */
public class GraphActivity extends AppCompatActivity {
}
