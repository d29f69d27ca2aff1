package app.presenter.keypad.input;

import android.view.View;

/**
 * Told of every key the keypad receives (a click or a mapped hardware key), before the key is
 * handled.
 */
public interface KeyInputListener {
    void onKeyInput(View key, int keyId);
}
