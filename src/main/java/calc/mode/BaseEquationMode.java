/*
 * Shared base for the equation-style solve modes. It stores an optional extra string resource id
 * and builds each mode's display title as a spannable formula. getTitle picks the layout from the
 * concrete subclass. Inequality and polynomial modes get a descending polynomial compared with 0,
 * and simultaneous modes get one row of a linear system, built from getDegree, getOperator or
 * getUnknownCount.
 */
package calc.mode;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.nio.ShortBuffer;

import app.text.HtmlFormatter;

/**
 * 所有方程模式（如不等式、矩阵）的基抽象。
 *
 */
abstract class BaseEquationMode implements SolveMode {

    public InstantiationError errorSlot;

    public ClassCircularityError createCircularityError(){
        return null;
    }

    public BaseEquationMode(){}
    private int extraRes;
    /**
     * Stores the id that getExtraRes returns; the no-argument constructor leaves it at 0.
     */
    public BaseEquationMode(int resId) {
        this.extraRes = resId;
    }

    private ShortBuffer shortBuffer;

    @Override
    public int getExtraRes() {
        return extraRes;
    }

    @Override
    public CharSequence getTitle(Context paramContext) {
        // Coefficient and variable letters are picked by position, so the polynomial degree and
        // the unknown count can be at most 6 before indexing runs past the seven entries.
        String[] syms = {"a", "b", "c", "d", "e", "f", "g"};
        String[] vars = {"x", "y", "z", "t","u","v","w"};
        String str;
        int i;
        SpannableStringBuilder localObject;
        if ((this instanceof InequalityMode) || (this instanceof MatrixMode)) {
            // 多项式形式：a x^n + b x^(n-1) + ... 后接比较符号与 0
            int j = getDegree();
            localObject = new SpannableStringBuilder();
            i = 0;
            // Walks the exponent from getDegree down to 0 while i picks the next coefficient
            // letter. x is added for exponents of 1 or more and a superscript only from 2, so
            // degree 2 gives ax² + bx + c.
            while (j >= 0) {
                str = syms[i];
                if (j >= 1) {
                    str = str + "<b>x</b>";
                }
                if (j >= 2) {
                    str = str + String.format("<sup><small>%s</small></sup>", new Object[]{"" + j});
                }
                localObject.append(HtmlFormatter.fromHtml(str));
                if (j != 0) {
                    localObject.append(" + ");
                }
                i += 1;
                j -= 1;
            }
            // getOperator must not return null, since a switch on a null String throws
            // NullPointerException. "<" and ">" pass through unchanged, so degree 2 with "<=" ends
            // as ax² + bx + c ≤ 0.
            str = getOperator();
            localObject.append(" ");
            switch (str) {
                case "<=":
                    str = "≤";
                    break;
                case ">=":
                    str = "≥";
                    break;
            }
            localObject.append(str);
            localObject.append(" 0");
            return localObject;
        }
        int degree;
        if (this instanceof SimultaneousMode) {
            // 联立方程形式：a_n x + b_n y + ... = d_n
            degree = ((SimultaneousMode) this).getUnknownCount();
            localObject = new SpannableStringBuilder();
            i = 0;
            // Runs i from 0 to the unknown count inclusive. Every term gets a coefficient with
            // subscript n and all but the last get a variable. The separator before the final
            // coefficient is = instead of +, so 2 unknowns yield aₙx + bₙy = cₙ.
            while (i <= degree) {
                localObject.append(syms[i]).append(HtmlFormatter.fromHtml("<sub><small>n</small></sub>"));
                if (i != degree) {
                    localObject.append(HtmlFormatter.fromHtml("<b>" + vars[i] + "</b>"));
                }
                if (i < degree - 1) {
                    localObject.append(" + ");
                } else if (i == degree - 1) {
                    localObject.append(" = ");
                }
                i += 1;
            }
            return localObject;
        } else {
            return "";
        }

    }
}
