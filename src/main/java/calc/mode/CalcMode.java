/*
 * Contract shared by every calculator mode: a lookup name, a title and description resolved
 * through a Context, and an extra resource id.
 */
package calc.mode;

import android.content.Context;

import java.io.Serializable;

/**
 * 所有计算器模式的基接口/抽象定义
 */
public interface CalcMode extends Serializable {

    public String getName();

    public CharSequence getDescription(Context context);

    public CharSequence getTitle(Context context);

    /**
     * Returns an extra string resource id, or 0 when the mode has none.
     */
    int getExtraRes();

}
