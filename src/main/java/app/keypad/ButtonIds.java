/*
 * Groups keypad view ids from R into four public Integer arrays: modifiers, arrows, function keys
 * and a key set. An id may sit in more than one group; the private constructor keeps other classes
 * from creating instances, so the instance members can only be reached from inside this class.
 */
package app.keypad;

import com.tool.calculator.casio.fx991.es.plus.R;

import java.io.ObjectInputStream;

public class ButtonIds {
    public static final Integer[] modifierButtonIds = new Integer[]{
            R.id.btn_shift,
            R.id.btn_shift2,
            R.id.btn_alpha,
            R.id.btn_alpha2
    };

    public static final Integer[] arrowButtonIds = new Integer[]{
            R.id.btn_up,
            R.id.btn_down,
            R.id.btn_left,
            R.id.btn_right
    };

    public static final Integer[] functionButtonIds = new Integer[]{
            R.id.btn_s_to_d,
            R.id.txt_output_type,
            R.id.btn_hyp,
            R.id.btn_equals,
            R.id.btn_m_plus,
            R.id.btn_eng,
            R.id.btn_degree,
            R.id.btn_factor_expr,
            R.id.btn_fact,
            R.id.btn_simplify_expr,
            R.id.btn_expand_expr,
            R.id.btn_insert_matrix,
            R.id.btn_rcl,
            R.id.btn_calc
    };

    /**
     * Shares five ids with functionButtonIds: equals, s_to_d, txt_output_type, m_plus and rcl.
     */
    public static final Integer[] keyButtonIds = new Integer[]{
            R.id.btn_clear, R.id.btn_four, R.id.btn_five, R.id.btn_seven, R.id.btn_two,
            R.id.btn_equals, R.id.btn_s_to_d, R.id.txt_output_type, R.id.btn_one, R.id.btn_zero,
            R.id.btn_m_plus, R.id.btn_rcl
    };

    protected CharSequence label;

    public ObjectInputStream inputStream;

    private ButtonIds() {}

    protected ClassLoader getClassLoader() {
        return null;
    }
}
