package app.keyboard;

import android.view.View;

/**
 * Listener for keyboard key clicks.
 */
public interface KeyClickListener {
    void onKeyClick(View source, int key);
}
