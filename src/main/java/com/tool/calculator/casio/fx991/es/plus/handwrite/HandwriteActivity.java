package com.tool.calculator.casio.fx991.es.plus.handwrite;

import android.support.v7.app.AppCompatActivity;

/**
 * The handwriting screen, opened from the main menu when handwriting is available. It never is:
 * {@code MathWidgetApiWrapper.isAvailable()} answers false (the handwriting
 * widget it wraps, {@code com.myscript.atk.math.widget}, is not in the app), so the menu hides the
 * item and nothing opens this screen. It stays the smallest activity its callers need.
 */
public class HandwriteActivity extends AppCompatActivity {
}
