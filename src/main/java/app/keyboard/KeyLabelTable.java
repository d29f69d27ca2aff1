/*
 * Supplies the scientific layout's key labels. labelFor overrides thirteen key ids: eleven get a
 * ButtonLabel built here from three strings, two borrow the label the base table gives another id,
 * and every other id goes to KeyboardLabelProvider unchanged.
 */
package app.keyboard;

import com.tool.calculator.casio.fx991.es.plus.R;

import com.tool.calculator.casio.fx991.es.plus.main.ScienceCalculatorActivity;

/**
 * Scientific keyboard label table kept local to the keyboard layer.
 */
class KeyLabelTable extends KeyboardLabelProvider {
    public KeyLabelTable(ScienceCalculatorActivity activity) {
        super(activity);
    }

    @Override
    public ButtonLabel labelFor(int id) {
        // Every case returns at once, so no case falls through into the next one.
        switch (id) {
            case R.id.btn_open_parentheses:
                return new ButtonLabel(R.string.keyboard_open_parentheses, R.string.keyboard_function_abs, R.string.keyboard_variable_x);
            case R.id.btn_closed_parentheses:
                return new ButtonLabel(R.string.keyboard_close_parentheses, R.string.keyboard_term_separator, R.string.keyboard_variable_y);
            case R.id.btn_log_n:
                return new ButtonLabel(R.string.keyboard_variable_x, R.string.keyboard_function_sum, R.string.keyboard_function_product);
            case R.id.btn_log10:
                return new ButtonLabel(R.string.keyboard_function_log_n, R.string.keyboard_ten_power, R.string.keyboard_base_binary);
            // The calc key carries only the options text as a resource; its other two slots are
            // passed as literal strings rather than resource ids.
            case R.id.btn_calc:
                return new ButtonLabel(R.string.keyboard_action_options, "", "");
            case R.id.btn_defined_integrate:
                // super.labelFor bypasses this override, so the integral key gets the base table's
                // label for btn_calc, not the options label built in the case above.
                return super.labelFor(R.id.btn_calc);
            case R.id.btn_reciprocal:
                // Likewise, the reciprocal key gets the base table's own entry for
                // btn_defined_integrate, not the calc label that this override substitutes for
                // that id.
                return super.labelFor(R.id.btn_defined_integrate);
            case R.id.btn_neg:
                return new ButtonLabel(R.string.keyboard_operator_negative, R.string.keyboard_function_log10, R.string.keyboard_variable_a);
            case R.id.btn_ans:
                return new ButtonLabel(R.string.keyboard_var_ans, R.string.keyboard_operator_percent, R.string.keyboard_variable_pre_ans);
            case R.id.btn_rcl:
                return new ButtonLabel(R.string.keyboard_action_store, R.string.keyboard_action_recall, R.string.keyboard_action_clear_variable);
            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_function_eng, R.string.keyboard_operator_polar, R.string.keyboard_constant_imaginary);
            case R.id.btn_hyp:
                return new ButtonLabel(R.string.keyboard_function_reciprocal, R.string.keyboard_operator_factorial, R.string.keyboard_variable_c);
            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_convert_decimal_fraction, R.string.keyboard_convert_mixed_fraction, R.string.keyboard_variable_z);
        }
        // An id with no case here gets whatever KeyboardLabelProvider returns for it.
        return super.labelFor(id);
    }
}
