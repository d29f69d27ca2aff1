/*
 * Maps a key's view id to the ButtonLabel that gives its captions. labelFor switches on the R.id
 * value and builds a new label from string resources, drawable resources or literal text.
 * One-argument forms give a single caption, and three-argument forms add a second and third slot,
 * where null passes nothing for that slot. Where CalculatorKeyboard binds a SHIFT action, the
 * second slot matches it. For example, digit one carries "8bit" beside its BIT_8 shift action, and
 * sqrt carries cube root beside the shift press.
 */
package app.keyboard;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.CharArrayReader;

/**
 * Provide key labels for the keys of this keyboard
 */
class KeyDefinitionProvider implements KeyLabelSource {
    public CharArrayReader reader;

    private ArrayIndexOutOfBoundsException createIndexError() {
        return null;
    }

    private IllegalAccessError createAccessError() {
        return null;
    }

    /**
     * Builds a new ButtonLabel on every call with no caching, so two calls for the same id return
     * separate objects.
     */
    @Override
    public ButtonLabel labelFor(int id) {

        switch (id) {
            // The up and down keys use string ids, while left and right pass drawable ids to the
            // same one-argument constructor.
            case R.id.btn_up:
                return new ButtonLabel(R.string.keyboard_up_arrow);

            case R.id.btn_down:
                return new ButtonLabel(R.string.keyboard_down_arrow);

            case R.id.btn_left:
                return new ButtonLabel(R.drawable.ic_arrow_back_black_24dp);

            case R.id.btn_right:
                return new ButtonLabel(R.drawable.ic_arrow_forward_black_24dp);

            case R.id.btn_equals:
                return new ButtonLabel(R.string.keyboard_operator_equals);

            case R.id.btn_modes:
                return new ButtonLabel(R.string.keyboard_action_mode);

            // btn_calc, btn_defined_integrate and btn_reciprocal each carry a bitwise pair: the
            // operator as the main caption and its negated form in the second slot.
            case R.id.btn_calc:
                return new ButtonLabel(R.string.keyboard_bit_operator_and,
                        R.string.keyboard_bit_operator_nand, null);

            case R.id.btn_defined_integrate:
                return new ButtonLabel(R.string.keyboard_bit_operator_or,
                        R.string.keyboard_bit_operator_nor, null);

            // The eng and rcl keys are captioned as rotate right and rotate left.
            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_function_rotate_right);

            case R.id.btn_rcl:
                return new ButtonLabel(R.string.keyboard_function_rotate_left);

            // Both alpha keys fall through to one caption, and the two shift keys below do the
            // same.
            case R.id.btn_alpha:
            case R.id.btn_alpha2:
                return new ButtonLabel(R.string.keyboard_action_alpha);

            case R.id.btn_shift:
            case R.id.btn_shift2:
                return new ButtonLabel(R.string.keyboard_action_shift);

            // The id names do not describe these captions. Number bases are spread over btn_square
            // (decimal), btn_power (hex), btn_log10 (binary) and btn_ln (octal).
            case R.id.btn_square:
                return new ButtonLabel(R.string.keyboard_base_decimal);

            case R.id.btn_power:
                return new ButtonLabel(R.string.keyboard_base_hex);

            case R.id.btn_reciprocal:
                return new ButtonLabel(R.string.keyboard_bit_operator_xor,
                        R.string.keyboard_bit_operator_xnor, null);

            // Shows the power icon, with square and cube in the second and third slots.
            case R.id.btn_frac:
                return new ButtonLabel(R.drawable.ic_function_power,
                        R.string.keyboard_function_square, R.string.keyboard_function_cube);

            // Variables A to F sit on btn_neg, btn_degree, btn_hyp, btn_sin, btn_cos and btn_tan,
            // in that order.
            case R.id.btn_cos:
                return new ButtonLabel(R.string.keyboard_variable_e);

            case R.id.btn_tan:
                return new ButtonLabel(R.string.keyboard_variable_f);

            case R.id.btn_sin:
                return new ButtonLabel(R.string.keyboard_variable_d);

            case R.id.btn_neg:
                return new ButtonLabel(R.string.keyboard_variable_a);

            case R.id.btn_open_parentheses:
                return new ButtonLabel(R.string.keyboard_open_parentheses, null, null);

            case R.id.btn_closed_parentheses:
                // The close-parenthesis key carries the term separator in its second slot.
                return new ButtonLabel(R.string.keyboard_close_parentheses,
                        R.string.keyboard_term_separator, null);

            // The three slots hold the sqrt icon, cube root and surd, one for each of the three
            // modes bound in bindSqrtButton.
            case R.id.btn_sqrt:
                return new ButtonLabel(R.drawable.ic_function_sqrt,
                        R.string.keyboard_function_cbrt, R.string.keyboard_function_surd);

            case R.id.btn_log10:
                return new ButtonLabel(R.string.keyboard_base_binary);

            case R.id.btn_ln:
                return new ButtonLabel(R.string.keyboard_base_oct);

            // The decimal separator and the four arithmetic operators leave the second slot empty
            // and put a function in the third: random integer, ceiling, floor, gcd and lcm.
            case R.id.btn_decimal_separator:
                return new ButtonLabel(R.string.keyboard_decimal_separator, null,
                        R.string.keyboard_function_random_int);

            case R.id.btn_add:
                return new ButtonLabel(R.string.keyboard_operator_plus, null,
                        R.string.keyboard_function_ceiling);

            // Shift right carries the unsigned shift in its second slot, while the shift-left key
            // below has no extras.
            case R.id.btn_m_plus:
                return new ButtonLabel(R.string.keyboard_operator_shift_right,
                        R.string.keyboard_operator_ushift_right, null);

            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_operator_shift_left, null, null);

            case R.id.btn_divied:
                return new ButtonLabel(R.string.keyboard_operator_divide, null,
                        R.string.keyboard_function_lcm);

            case R.id.btn_multiply:
                return new ButtonLabel(R.string.keyboard_operator_multiply, null,
                        R.string.keyboard_function_gcd);

            case R.id.btn_delete:
                return new ButtonLabel(R.string.keyboard_action_delete);

            case R.id.btn_clear:
                return new ButtonLabel(R.string.keyboard_action_clear);

            case R.id.btn_subtract:
                return new ButtonLabel(R.string.keyboard_operator_minus, null,
                        R.string.keyboard_function_floor);

            // btn_log_n is captioned as bitwise NOT.
            case R.id.btn_log_n:
                return new ButtonLabel(R.string.keyboard_operator_bit_not);

            case R.id.btn_ans:
                return new ButtonLabel(R.string.keyboard_var_ans);

            case R.id.btn_degree:
                return new ButtonLabel(R.string.keyboard_variable_b);

            case R.id.btn_hyp:
                return new ButtonLabel(R.string.keyboard_variable_c,
                        R.string.keyboard_function_abs, null);

            case R.id.btn_seven:
                return new ButtonLabel(R.string.keyboard_digit_seven);

            case R.id.btn_eight:
                return new ButtonLabel(R.string.keyboard_digit_eight);

            case R.id.btn_nine:
                return new ButtonLabel(R.string.keyboard_digit_nine);

            case R.id.btn_four:
                return new ButtonLabel(R.string.keyboard_digit_four, "64bit", null);

            case R.id.btn_five:
                return new ButtonLabel(R.string.keyboard_digit_five);

            case R.id.btn_six:
                return new ButtonLabel(R.string.keyboard_digit_six);

            case R.id.btn_one:
                return new ButtonLabel(R.string.keyboard_digit_one, "8bit", null);

            case R.id.btn_two:
                return new ButtonLabel(R.string.keyboard_digit_two, "16bit", null);

            case R.id.btn_three:
                return new ButtonLabel(R.string.keyboard_digit_three, "32bit", null);

            case R.id.btn_zero:
                return new ButtonLabel(R.string.keyboard_digit_zero);

            // Any id not listed falls back to a label with empty text in all three slots, so
            // labelFor never returns null.
            default:
                return new ButtonLabel("", "", "");
        }
    }
}
