/*
 * Supplies the label shown on each on-screen calculator button. labelFor switches on a button view
 * id and builds a new ButtonLabel whose main, shift and alpha slots hold string resource ids,
 * drawable ids or formatted text, with null where a layer has no label. Most labels are fixed. The
 * divide and clear buttons read the activity's settings on every call, so their labels follow
 * setting changes the next time they are requested. An id the switch does not list yields null.
 */
package app.keyboard;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;
import app.text.HtmlFormatter;
import com.soltavik.common.utils.DeviceUtils;
import com.tool.calculator.casio.fx991.es.plus.R;

public class KeyboardLabelProvider implements KeyLabelSource {
    private static final String TAG = "KeyboardLabelProvider";
    /**
     * The activity passed in at construction. Only the divide and clear cases read it, so other
     * keys are labelled without touching it.
     */
    private ScienceCalculatorActivity calculator;

    /**
     * Package-private, so instances are created only from within app.keyboard.
     */
    KeyboardLabelProvider(ScienceCalculatorActivity calculator) {
        this.calculator = calculator;
    }

    /**
     * Builds a new ButtonLabel on each call, with no caching, so repeated calls return distinct
     * objects. Calls with two ids resolve to the (Object, Object) constructor, which boxes both
     * ids, leaves alpha null and keeps the button enabled.
     */
    @Override
    public ButtonLabel labelFor(int keyId) {
        switch (keyId) {
            case R.id.btn_one:
                // Digits one to eight carry a shift label but no alpha label.
                return new ButtonLabel(R.string.keyboard_digit_one, R.string.keyboard_mode_stat);
            case R.id.btn_two:
                return new ButtonLabel(R.string.keyboard_digit_two, R.string.keyboard_mode_complex);
            case R.id.btn_three:
                return new ButtonLabel(R.string.keyboard_digit_three, R.string.keyboard_mode_base);
            case R.id.btn_four:
                return new ButtonLabel(R.string.keyboard_digit_four, R.string.keyboard_mode_matrix);
            case R.id.btn_five:
                return new ButtonLabel(R.string.keyboard_digit_five, R.string.keyboard_mode_vector);
            case R.id.btn_six:
                return new ButtonLabel(R.string.keyboard_digit_six, R.string.keyboard_action_help);
            case R.id.btn_seven:
                return new ButtonLabel(R.string.keyboard_digit_seven, R.string.keyboard_action_constant);
            case R.id.btn_eight:
                return new ButtonLabel(R.string.keyboard_digit_eight, R.string.keyboard_action_conv);
            case R.id.btn_nine:
                // Nine has no shift label, so null fills the middle slot to keep the constant in
                // the alpha position.
                return new ButtonLabel(R.string.keyboard_digit_nine, null, R.string.keyboard_constant_infinity);
            case R.id.btn_zero:
                // Zero is the only digit with all three layers filled.
                return new ButtonLabel(R.string.keyboard_digit_zero,
                        R.string.keyboard_action_copy,
                        R.string.keyboard_action_paste);

            case R.id.btn_decimal_separator:
                return new ButtonLabel(R.string.keyboard_decimal_separator,
                        R.string.keyboard_function_random_real,
                        R.string.keyboard_function_random_int);

            case R.id.btn_defined_integrate:
                return new ButtonLabel(R.string.keyboard_function_numeric_integrate,
                        R.string.keyboard_function_derivative_point,
                        R.string.keyboard_expression_separator);

            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_function_eng,
                        R.string.keyboard_constant_imaginary,
                        R.string.keyboard_function_cot);

            case R.id.btn_exp:
                return new ButtonLabel(R.string.keyboard_exp,
                        R.string.keyboard_constant_pi,
                        R.string.keyboard_constant_e);

            case R.id.btn_add:
                return new ButtonLabel(
                        R.string.keyboard_operator_plus,
                        R.string.keyboard_function_pol,
                        R.string.keyboard_function_ceiling);

            case R.id.btn_subtract:
                return new ButtonLabel(
                        R.string.keyboard_operator_minus,
                        R.string.keyboard_function_rec,
                        R.string.keyboard_function_floor);

            case R.id.btn_multiply:
                return new ButtonLabel(
                        R.string.keyboard_operator_multiply,
                        R.string.keyboard_operator_permutation,
                        R.string.keyboard_function_gcd
                );

            // The main glyph follows the division symbol setting: exactly "/" selects the slash
            // string, and any other value selects the divide string. The shift and alpha labels
            // are the same either way.
            case R.id.btn_divied:
                String decimal = calculator.getSettings().getDivisionSymbol();
                if (decimal.equals("/")) {
                    return new ButtonLabel(
                            R.string.keyboard_operator_splash,
                            R.string.keyboard_operator_combination,
                            R.string.keyboard_function_lcm
                    );
                }
                return new ButtonLabel(
                        R.string.keyboard_operator_divide,
                        R.string.keyboard_operator_combination,
                        R.string.keyboard_function_lcm
                );

            case R.id.btn_main_keyboard:
                // HtmlFormatter turns the markup into italic text, which goes in as a
                // CharSequence, so this label has only a main slot.
                CharSequence htmlE = HtmlFormatter.fromHtml("<i>1st</i>");
                return new ButtonLabel(htmlE);

            case R.id.btn_secondary_keyboard:
                CharSequence html = HtmlFormatter.fromHtml("<i>2nd</i>");
                return new ButtonLabel(html);

            // Both alpha button ids get the same label.
            case R.id.btn_alpha:
                return new ButtonLabel(R.string.keyboard_action_alpha);

            case R.id.btn_alpha2:
                return new ButtonLabel(R.string.keyboard_action_alpha);

            // Clear-all appears as the shift label only when the device check and the setting both
            // pass; otherwise the button shows clear alone. Because of the &&, the setting is not
            // read when the device check fails.
            case R.id.btn_clear:
                if (DeviceUtils.isSupported(calculator.getContext())
                        && calculator.getSettings().isClearAllEnabled()) {
                    return new ButtonLabel(
                            R.string.keyboard_action_clear,
                            R.string.keyboard_action_clear_all,
                            null);
                }
                return new ButtonLabel(R.string.keyboard_action_clear);

            case R.id.btn_calc:
                return new ButtonLabel(
                        R.string.keyboard_action_calc,
                        R.string.keyboard_action_solve,
                        R.string.keyboard_operator_equals
                );

            case R.id.btn_closed_parentheses:
                return new ButtonLabel(R.string.keyboard_close_parentheses,
                        R.string.keyboard_term_separator,
                        R.string.keyboard_variable_x);

            case R.id.btn_delete:
                return new ButtonLabel(R.string.keyboard_action_delete);

            case R.id.btn_equals:
                return new ButtonLabel(
                        R.string.keyboard_operator_equals,
                        R.string.keyboard_action_history
                );

            // Both shift button ids fall through to one shared label.
            case R.id.btn_shift:
            case R.id.btn_shift2:
                return new ButtonLabel(R.string.keyboard_action_shift);

            case R.id.btn_modes:
                return new ButtonLabel(R.string.keyboard_action_mode);
            case R.id.btn_degree:
                return new ButtonLabel(
                        R.string.keyboard_dms,
                        R.string.keyboard_function_prime_factor,
                        R.string.keyboard_variable_b
                );
            // Ans has an alpha label but no shift label.
            case R.id.btn_ans:
                return new ButtonLabel(
                        R.string.keyboard_var_ans,
                        null,
                        R.string.keyboard_variable_pre_ans
                );
            case R.id.btn_neg:
                return new ButtonLabel(
                        R.string.keyboard_operator_negative,
                        R.string.keyboard_operator_polar,
                        R.string.keyboard_variable_a
                );
            // Up and down use string labels, while left and right below put drawable ids in the
            // main slot. Both kinds arrive as Integer, so the label object alone does not tell the
            // resource types apart.
            case R.id.btn_up:
                return new ButtonLabel(R.string.keyboard_up_arrow);

            case R.id.btn_down:
                return new ButtonLabel(R.string.keyboard_down_arrow);

            case R.id.btn_left:
                return new ButtonLabel(R.drawable.ic_arrow_back_black_24dp);

            case R.id.btn_right:
                return new ButtonLabel(R.drawable.ic_arrow_forward_black_24dp);

            // Reciprocal passes an explicit null alpha through the three-argument constructor,
            // which gives the same result as the two-argument form.
            case R.id.btn_reciprocal:
                return new ButtonLabel(
                        R.string.keyboard_function_reciprocal,
                        R.string.keyboard_operator_factorial,
                        null
                );

            case R.id.btn_log_n:
                return new ButtonLabel(
                        R.string.keyboard_function_log_n,
                        R.string.keyboard_function_sum,
                        R.string.keyboard_function_product);

            case R.id.btn_power:
                return new ButtonLabel(
                        R.string.keyboard_operator_power,
                        R.string.keyboard_function_surd,
                        R.string.keyboard_base_hex);
            case R.id.btn_sin:
                return new ButtonLabel(
                        R.string.keyboard_function_sin,
                        R.string.keyboard_function_arcsin,
                        R.string.keyboard_variable_d);

            case R.id.btn_cos:
                return new ButtonLabel(
                        R.string.keyboard_function_cos,
                        R.string.keyboard_function_arccos,
                        R.string.keyboard_variable_e);
            case R.id.btn_tan:
                return new ButtonLabel(
                        R.string.keyboard_function_tan,
                        R.string.keyboard_function_arctan,
                        R.string.keyboard_variable_f);
            case R.id.btn_hyp:
                return new ButtonLabel(
                        R.string.keyboard_menu_hyp,
                        R.string.keyboard_function_abs,
                        R.string.keyboard_variable_c);
            case R.id.btn_ln:
                return new ButtonLabel(
                        R.string.keyboard_function_ln,
                        R.string.keyboard_e_power,
                        R.string.keyboard_base_oct);
            case R.id.btn_log10:
                return new ButtonLabel(
                        R.string.keyboard_function_log10,
                        R.string.keyboard_ten_power,
                        R.string.keyboard_base_binary);
            case R.id.btn_rcl:
                return new ButtonLabel(
                        R.string.keyboard_action_recall,
                        R.string.keyboard_action_store,
                        R.string.keyboard_action_clear_variable);
            case R.id.btn_m_plus:
                return new ButtonLabel(
                        R.string.keyboard_m_plus,
                        R.string.keyboard_m_minus,
                        R.string.keyboard_variable_m);
            // Fraction mixes a drawable main label with string shift and alpha labels.
            case R.id.btn_frac:
                return new ButtonLabel(
                        R.drawable.ic_operator_fraction,
                        R.string.keyboard_operator_mod,
                        R.string.keyboard_operator_quotient
                );
            case R.id.btn_s_to_d:
                return new ButtonLabel(
                        R.string.keyboard_convert_decimal_fraction,
                        R.string.keyboard_convert_mixed_fraction,
                        R.string.keyboard_variable_y
                );
            case R.id.btn_open_parentheses:
                return new ButtonLabel(
                        R.string.keyboard_open_parentheses,
                        R.string.keyboard_operator_percent,
                        R.string.keyboard_function_arccot);
            case R.id.btn_square:
                return new ButtonLabel(
                        R.string.keyboard_function_square,
                        R.string.keyboard_function_cube,
                        R.string.keyboard_base_decimal
                );
            // Square root likewise uses a drawable for its main label and has no alpha label.
            case R.id.btn_sqrt:
                return new ButtonLabel(
                        R.drawable.ic_function_sqrt,
                        R.string.keyboard_function_cbrt,
                        null
                );
        }
        // Reached for any id the switch does not list, so callers must be ready for null instead
        // of a ButtonLabel.
        return null;
    }

    protected String getName() {
        return null;
    }

    private Runnable placeholderRunnable() {
        return null;
    }

    private Error placeholderError() {
        return null;
    }
}
