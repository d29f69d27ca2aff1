package app.keyboard;

/**
 * Source of keyboard button labels.
 */
interface KeyLabelSource {
    ButtonLabel labelFor(int id);
}
