/*
 * Enumerates the fixed calculator modes. Each carries a title and a description string resource,
 * and some also carry an extra resource id. Titles and descriptions are resolved through a Context
 * on request. getName returns the constant's name, which the mode registry matches when looking a
 * mode up.
 */
package calc.mode;

import android.content.Context;

import com.tool.calculator.casio.fx991.es.plus.R;

/**
 * 预定义计算器模式
 */
public enum BuiltinMode implements CalcMode {
    // 普通计算模式
    COMPUTE(R.string.mode_math_title, R.string.desc_compute_mode),

    // 复数模式
    COMPLEX(R.string.mode_complex_title, R.string.desc_complex_mode, R.string._544632677977807669883278857766698283),

    // 统计模式
    STAT(R.string.mode_statistical_title, R.string.desc_stat_mode, R.string.title_formula_category_8),

    // 进制模式
    BASE_N(R.string.mode_base_n_title, R.string.desc_base_n_mode),

    TABLE(R.string.mode_table_title, R.string.desc_table_mode),

    // 矩阵模式
    MATRIX(R.string.mode_matrix_title, R.string.desc_matrix_mode, R.string.title_formula_category_7),

    // 向量模式
    VECTOR(R.string.mode_vector_title, R.string.desc_vector_mode);

    private final int titleRes;

    private final int descRes;
    private int extraRes;

    /**
     * Constants built with two arguments keep extraRes at 0, which is what getExtraRes then
     * reports.
     */
    BuiltinMode(int titleRes, int descRes) {
        this.titleRes = titleRes;
        this.descRes = descRes;
    }

    BuiltinMode(int titleRes, int descRes, int category) {
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.extraRes = category;
    }


    @Override
    public String getName() {
        // Returns the constant name, such as COMPUTE, which unlike the title does not depend on
        // the Context's locale.
        return name();
    }

    public String resolveTitle(Context context){
        return context.getString(titleRes);
    }

    @Override
    public int getExtraRes() {
        return extraRes;
    }

    public String resolveDescription(Context context) {
        return context.getString(descRes);
    }

    /**
     * Reads the same resource as resolveTitle.
     */
    public String loadTitle(Context context) {
        return context.getString(titleRes);
    }

    @Override
    public CharSequence getDescription(Context paramContext) {
        return resolveDescription(paramContext);
    }

    /**
     * Delegates to resolveTitle, so both title methods give the same text.
     */
    @Override
    public CharSequence getTitle(Context paramContext) {
        return resolveTitle(paramContext);
    }
}
