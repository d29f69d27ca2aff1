/*
 * Translates physical keyboard presses into the on-screen calculator buttons they stand for. The
 * constructor fills a map keyed by key code plus the exact Shift, Ctrl and Alt state. mapKeyEvent
 * builds a probe from an incoming event and returns the matching entry's array of button ids, or
 * null when nothing matches. An array holds one id or two, and the two-id ones list btn_shift or
 * btn_alpha before a target button. Lookup needs the modifiers to match exactly, so the mapping
 * for Shift+9 is not reached by Ctrl+Shift+9.
 */
package app.keyboard;

import android.view.KeyEvent;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.util.Arrays;
import java.util.HashMap;

public class HardwareKeyMapper implements KeyEventMapper {
    /**
     * Each entry is stored as both key and value. Equality looks only at key code and modifiers,
     * so a probe without ids finds the entry, and the value carries the ids. The map is filled
     * only by the constructor.
     */
    HashMap<KeyShortcut, KeyShortcut> shortcuts = new HashMap<>();

    /**
     * Registration order matters only for repeats: put replaces the value of an equal key, so a
     * later entry with the same code and modifier state would take over from an earlier one.
     */
    HardwareKeyMapper() {

        // Backspace deletes when pressed alone and clears with either Alt or Ctrl held; Ctrl and
        // Alt together match none of these entries and give no mapping.
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_DEL, false, false, false, R.id.btn_delete));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_DEL, false, false, true, R.id.btn_clear));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_DEL, false, true, false, R.id.btn_clear));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_FORWARD_DEL, false, false, false, R.id.btn_delete));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_FORWARD_DEL, false, false, true, R.id.btn_delete));

        // Main Enter and numpad Enter both evaluate; Alt+Enter goes to the answer button instead.
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_ENTER, false, false, false, R.id.btn_equals));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_NUMPAD_ENTER, false, false, false, R.id.btn_equals));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_ENTER, false, false, true, R.id.btn_ans));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_F, false, true, false, R.id.btn_frac));

        // Shift+9 and Shift+0 are the keys that type parentheses on a US layout, so they map to
        // the bracket buttons while plain 9 and 0 stay digits further down.
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_9, true, false, false, R.id.btn_open_parentheses));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_0, true, false, false, R.id.btn_closed_parentheses));
        // A comma expands to two buttons, btn_shift then btn_closed_parentheses.
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_COMMA, false, false, false, R.id.btn_shift, R.id.btn_closed_parentheses));

        // Numpad and top-row key codes differ, so each digit needs both. These entries require no
        // modifiers, which leaves Shift+digit free for the symbol mappings.
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_NUMPAD_1, false, false, false, R.id.btn_one));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_1, false, false, false, R.id.btn_one));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_NUMPAD_2, false, false, false, R.id.btn_two));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_2, false, false, false, R.id.btn_two));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_NUMPAD_3, false, false, false, R.id.btn_three));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_3, false, false, false, R.id.btn_three));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_NUMPAD_4, false, false, false, R.id.btn_four));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_4, false, false, false, R.id.btn_four));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_NUMPAD_5, false, false, false, R.id.btn_five));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_5, false, false, false, R.id.btn_five));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_NUMPAD_6, false, false, false, R.id.btn_six));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_6, false, false, false, R.id.btn_six));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_NUMPAD_7, false, false, false, R.id.btn_seven));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_7, false, false, false, R.id.btn_seven));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_NUMPAD_8, false, false, false, R.id.btn_eight));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_8, false, false, false, R.id.btn_eight));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_NUMPAD_9, false, false, false, R.id.btn_nine));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_9, false, false, false, R.id.btn_nine));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_NUMPAD_0, false, false, false, R.id.btn_zero));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_0, false, false, false, R.id.btn_zero));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_NUMPAD_ADD, false, false, false, R.id.btn_add));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_PLUS, false, false, false, R.id.btn_add));
        // Shift+EQUALS is where '+' sits on a US layout, so it also maps to add.
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_EQUALS, true, false, false, R.id.btn_add));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_NUMPAD_SUBTRACT, false, false, false, R.id.btn_subtract));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_MINUS, false, false, false, R.id.btn_subtract));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_NUMPAD_MULTIPLY, false, false, false, R.id.btn_multiply));
        // Shift+8 types '*' on a US layout and maps to multiply.
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_8, true, false, false, R.id.btn_multiply));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_NUMPAD_DIVIDE, false, false, false, R.id.btn_divied));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_SLASH, false, false, false, R.id.btn_divied));

        // With Shift held, the slash key picks the fraction button instead of divide; the two
        // entries differ only in the shift flag.
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_SLASH, true, false, false, R.id.btn_frac));

        // Shift+P, Shift+C and Shift+M each return two ids, with btn_shift first and the target
        // button second.
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_P, true, false, false, R.id.btn_shift, R.id.btn_multiply));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_C, true, false, false, R.id.btn_shift, R.id.btn_divied));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_M, true, false, false, R.id.btn_shift, R.id.btn_frac));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_Q, false, false, false, R.id.btn_alpha, R.id.btn_frac));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_D, false, false, false, R.id.btn_degree));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_5, true, false, false, R.id.btn_shift, R.id.btn_open_parentheses));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_1, true, false, false, R.id.btn_shift, R.id.btn_reciprocal));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_P, false, false, true, R.id.btn_shift, R.id.btn_exp));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_E, false, false, false, R.id.btn_alpha, R.id.btn_exp));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_I, false, false, false, R.id.btn_shift, R.id.btn_eng));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_I, false, false, true, R.id.btn_shift, R.id.btn_neg));

        // Arrow keys map one-to-one onto the cursor buttons.
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_DPAD_LEFT, false, false, false, R.id.btn_left));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_DPAD_RIGHT, false, false, false, R.id.btn_right));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_DPAD_UP, false, false, false, R.id.btn_up));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_DPAD_DOWN, false, false, false, R.id.btn_down));

        // Plain S, C and T give sin, cos and tan; the Ctrl+Alt entries below put btn_shift in
        // front of the same buttons.
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_S, false, false, false, R.id.btn_sin));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_C, false, false, false, R.id.btn_cos));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_T, false, false, false, R.id.btn_tan));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_S, false, true, true, R.id.btn_shift, R.id.btn_sin));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_C, false, true, true, R.id.btn_shift, R.id.btn_cos));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_T, false, true, true, R.id.btn_shift, R.id.btn_tan));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_G, false, false, true, R.id.btn_alpha, R.id.btn_multiply));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_L, false, false, true, R.id.btn_alpha, R.id.btn_divied));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_O, false, false, false, R.id.btn_shift, R.id.btn_add));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_R, false, false, false, R.id.btn_shift, R.id.btn_subtract));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_A, true, false, false, R.id.btn_shift, R.id.btn_subtract));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_I, true, false, false, R.id.btn_defined_integrate));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_D, true, false, false, R.id.btn_shift, R.id.btn_defined_integrate));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_S, false, true, false, R.id.btn_shift, R.id.btn_log_n));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_P, false, true, false, R.id.btn_alpha, R.id.btn_log_n));

        // Ctrl and Alt split the 2 and 3 keys. On 2 they pick square and square root; on 3 they
        // pick the same two buttons with btn_shift first.
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_2, false, true, false, R.id.btn_square));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_2, false, false, true, R.id.btn_sqrt));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_3, false, true, false, R.id.btn_shift, R.id.btn_square));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_3, false, false, true, R.id.btn_shift, R.id.btn_sqrt));

        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_6, true, false, false, R.id.btn_power));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_N, false, false, false, R.id.btn_shift, R.id.btn_power));

        // KEYCODE_L has four entries by modifier state: plain gives ln, Shift gives log10, Ctrl
        // gives log_n, and Alt (registered earlier) gives btn_alpha then divide.
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_L, false, false, false, R.id.btn_ln));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_L, true, false, false, R.id.btn_log10));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_L, false, true, false, R.id.btn_log_n));

        // Alt with A to F, X, Y or M each puts btn_alpha in front of a button; for example, Alt+B
        // returns {btn_alpha, btn_degree}.
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_A, false, false, true, R.id.btn_alpha, R.id.btn_neg));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_B, false, false, true, R.id.btn_alpha, R.id.btn_degree));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_C, false, false, true, R.id.btn_alpha, R.id.btn_hyp));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_D, false, false, true, R.id.btn_alpha, R.id.btn_sin));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_E, false, false, true, R.id.btn_alpha, R.id.btn_cos));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_F, false, false, true, R.id.btn_alpha, R.id.btn_tan));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_X, false, false, true, R.id.btn_alpha, R.id.btn_closed_parentheses));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_Y, false, false, true, R.id.btn_alpha, R.id.btn_s_to_d));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_M, false, false, true, R.id.btn_alpha, R.id.btn_m_plus));
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_M, false, false, false, R.id.btn_m_plus));
        // This entry needs Shift and Ctrl together on M; Shift+M alone matches the {btn_shift,
        // btn_frac} entry above.
        addShortcut(shortcuts, new KeyShortcut(KeyEvent.KEYCODE_M, true, true, false, R.id.btn_shift, R.id.btn_m_plus));
    }

    /**
     * Each call builds a fresh mapper with its own map.
     */
    public static HardwareKeyMapper create() {
        return new HardwareKeyMapper();
    }

    /**
     * Key and value are the same object, so a lookup can hand back the stored ids.
     */
    private static void addShortcut(HashMap<KeyShortcut, KeyShortcut> shortcuts, KeyShortcut keyShortcut) {
        shortcuts.put(keyShortcut, keyShortcut);
    }

    /**
     * Reads the modifier state from the event but the key code from the parameter. For example,
     * Ctrl+L gives the probe (KEYCODE_L, shift false, ctrl true, alt false), which equals the
     * btn_log_n entry and returns {btn_log_n}. The returned array is the entry's own array, not a
     * copy.
     */
    @Override
    public int[] mapKeyEvent(int keyCode, KeyEvent event) {
        // Lookup key only; key ids take no part in equals/hashCode
        KeyShortcut key = new KeyShortcut(keyCode, event.isShiftPressed(), event.isCtrlPressed(), event.isAltPressed(), (int[]) null);
        KeyShortcut data = shortcuts.get(key);
        // A null result means no entry matched this code and modifier combination.
        return data != null ? data.getKeyIds() : null;
    }

    /**
     * Immutable key for one keyboard combination. keyIds rides along as payload and is left out of
     * equality, so probes without ids still match.
     */
    private static class KeyShortcut {
        private final int keyCode;
        private final boolean shift;
        private final boolean ctrl;
        private final boolean alt;
        private final int[] keyIds;

        /**
         * Non-varargs form for a single id. Java picks it over the varargs constructor whenever
         * exactly one int is passed, and it wraps the id in a one-element array.
         */
        KeyShortcut(int keyCode, boolean shift, boolean ctrl, boolean alt, int keyId) {
            this(keyCode, shift, ctrl, alt, new int[]{keyId});
        }

        /**
         * Stores the given array as it is. The (int[]) null cast in mapKeyEvent lands here and
         * leaves keyIds null for the probe.
         */
        KeyShortcut(int keyCode, boolean shift, boolean ctrl, boolean alt, int... keyId) {
            this.keyCode = keyCode;
            this.shift = shift;
            this.ctrl = ctrl;
            this.alt = alt;
            this.keyIds = keyId;
        }

        public int getKeyCode() {
            return keyCode;
        }

        public boolean isShift() {
            return shift;
        }

        public boolean isAlt() {
            return alt;
        }

        public int[] getKeyIds() {
            return keyIds;
        }

        public boolean isCtrl() {
            return ctrl;
        }

        /**
         * Compares only the key code and the three modifier flags. keyIds are ignored, and the
         * getClass check stops subclasses from matching.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            KeyShortcut that = (KeyShortcut) o;
            if (getKeyCode() != that.getKeyCode()) return false;
            if (isShift() != that.isShift()) return false;
            if (isAlt() != that.isAlt()) return false;
            return isCtrl() == that.isCtrl();
        }

        /**
         * Hashes the same four fields that equals compares, so equal shortcuts get equal hashes.
         * For example, with only Shift held, key code k gives ((k*31+1)*31)*31 = 29791k + 961,
         * wrapping on int overflow.
         */
        @Override
        public int hashCode() {
            int result = getKeyCode();
            result = 31 * result + (isShift() ? 1 : 0);
            result = 31 * result + (isAlt() ? 1 : 0);
            result = 31 * result + (isCtrl() ? 1 : 0);
            return result;
        }

        /**
         * Prints the ids through Arrays.toString, because an array's own toString shows no
         * contents.
         */
        @Override
        public String toString() {
            return "KeyShortcut{" +
                    "keyCode=" + keyCode +
                    ", isShift=" + shift +
                    ", isAlt=" + alt +
                    ", calculatorKeyIds=" + Arrays.toString(keyIds) +
                    ", isCtrl=" + ctrl +
                    '}';
        }
    }
}
