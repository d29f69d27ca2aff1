package app.keyboard;

import android.view.KeyEvent;

/**
 * Maps key events to keyboard key codes.
 */
interface KeyEventMapper {
    int[] mapKeyEvent(int keyCode, KeyEvent event);
}
