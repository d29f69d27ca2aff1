package com.tool.calculator.casio.fx991.es.plus.chemistry;

import android.support.v7.app.AppCompatActivity;

/**
 * The chemistry screen (periodic table or equations, by the "type" extra), opened from the main menu. Written as the smallest activity its callers need; its own work (issue 20) fills it.
 */
public class ChemistryActivity extends AppCompatActivity {
}
