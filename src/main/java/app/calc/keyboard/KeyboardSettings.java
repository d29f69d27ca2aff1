package app.calc.keyboard;

/**
 * Settings of the calculator's keyboard.
 */
public class KeyboardSettings {
    public static final String KEY_KEYBOARD_MODE = "pref_key_keyboard_mode";

    /** The full scientific keyboard, or the pocket keyboard with one label a key. */
    public enum KeyboardMode {
        FULL_KEYBOARD,
        COMPACT_KEYBOARD
    }
}
