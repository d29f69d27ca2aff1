package app.view.button;

/**
 * Input mode of a calculator button.
 */
public enum ButtonMode {
    NORMAL,

    ALPHA,

    SHIFT,

    STORE

}
