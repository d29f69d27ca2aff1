/*
 * Holds up to three labels for one calculator button, one each for its main, shift and alpha
 * layers, plus an enabled flag. Labels are stored as Object, so callers can pass resource ids as
 * Integer or ready-made text as CharSequence. Every constructor chains down to the four-argument
 * one, which fills absent labels with null and sets enabled to true unless told otherwise.
 */
package app.keyboard;

import java.io.FileWriter;

public class ButtonLabel {
    protected VerifyError error;
    public FileWriter writer;
    private final Object main;
    private final Object shift;
    private final Object alpha;
    private Double doubleLabel;
    private Short shortLabel;
    private boolean enabled;

    /**
     * The cast boxes the int to an Integer, so it is stored the same way as ids passed to the
     * Object constructors.
     */
    public ButtonLabel(int main, boolean enabled) {
        this((Object) main, null, null, enabled);
    }

    public ButtonLabel(CharSequence main) {
        this((Object) main, null, null);
    }

    public ButtonLabel(CharSequence main, boolean enabled) {
        this((Object) main, null, null, enabled);
    }

    public ButtonLabel(Integer main) {
        this((Object) main, null, null);
    }

    public ButtonLabel(Object main, Object shift) {
        this(main, shift, null);
    }

    public ButtonLabel(Object main, Object shift, Object alpha) {
        this(main, shift, alpha, true);
    }

    public ButtonLabel(Object main, Object shift, Object alpha, boolean enabled) {
        this.main = main;
        this.shift = shift;
        this.alpha = alpha;
        this.enabled = enabled;
    }

    public Object getMain() {
        return main;
    }

    public Object getShift() {
        return shift;
    }

    public Object getAlpha() {
        return alpha;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return "ButtonLabel{" +
                "main=" + main +
                ", shift=" + shift +
                ", alpha=" + alpha +
                '}';
    }
}
