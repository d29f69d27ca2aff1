/*
 * Builds the formula menu in code: a fixed list of categories, each a titled Formula whose
 * children are leaves holding one title resource and one TeX string. buildCategories makes a new
 * list on every call, in the order the categories are written, through the two private helpers.
 */
package app.formula.menu;

import com.tool.calculator.casio.fx991.es.plus.R;

import app.model3.Formula;

import java.util.ArrayList;

/**
 * The formulas written in TeX, by category; each can be sent to the calculator's input.
 */
public class FormulaCatalog {
    /**
     * A leaf: the title resource plus exactly one TeX string, the string a click on its row sends
     * to the calculator's input.
     */
    private static Formula formula(int title, String tex) {
        Formula formula = new Formula(title);
        formula.addString(tex);
        return formula;
    }

    /**
     * Creates the category, attaches the given formulas as children in argument order, and appends
     * it to categories; nothing is returned, so the list argument is where each category ends up.
     */
    private static void category(ArrayList<Formula> categories, int title, Formula... formulas) {
        Formula category = new Formula(title);
        for (Formula formula : formulas) {
            category.addChild(formula);
        }
        categories.add(category);
    }

    public ArrayList<Formula> buildCategories() {
        ArrayList<Formula> categories = new ArrayList<>();
        // Backslashes are doubled for Java, so "\\frac" in the source is the TeX command \frac in
        // the string.
        category(categories, R.string.title_formula_category_1,
                formula(R.string.formula_square_of_sum, "(a+b)^2=a^2+2ab+b^2"),
                formula(R.string.formula_difference_of_squares, "a^2-b^2=(a-b)(a+b)"),
                formula(R.string.formula_quadratic_roots, "x=\\frac{-b\\pm\\sqrt{b^2-4ac}}{2a}"));
        category(categories, R.string.title_formula_category_2,
                formula(R.string.formula_product_of_powers, "(a^m)(a^n)=a^{m+n}"),
                formula(R.string.formula_logarithm_of_product, "\\log_a(xy)=\\log_a x+\\log_a y"));
        category(categories, R.string.title_formula_category_3,
                formula(R.string.formula_pythagorean_identity, "\\sin^2 x+\\cos^2 x=1"),
                formula(R.string.formula_double_angle_sine, "\\sin(2x)=2\\sin x\\cos x"));
        category(categories, R.string.title_formula_category_4,
                formula(R.string.formula_circle_area, "A=\\pi r^2"),
                formula(R.string.formula_pythagorean_theorem, "c^2=a^2+b^2"));
        category(categories, R.string.title_formula_category_5,
                formula(R.string.formula_distance_between_points, "d=\\sqrt{(x_2-x_1)^2+(y_2-y_1)^2}"));
        category(categories, R.string.title_formula_category_6,
                formula(R.string.formula_derivative_of_power, "\\frac{d}{dx}x^n=nx^{n-1}"),
                formula(R.string.formula_integral_of_power, "\\int x^n dx=\\frac{x^{n+1}}{n+1}+C"));
        category(categories, R.string.title_formula_category_7,
                formula(R.string.formula_determinant_2x2, "\\det(A)=a_{11}a_{22}-a_{12}a_{21}"));
        category(categories, R.string.title_formula_category_8,
                formula(R.string.formula_arithmetic_mean, "\\bar{x}=\\frac{1}{n}\\sum_{i=1}^{n}x_i"));
        category(categories, R.string.title_formula_category_9,
                formula(R.string.formula_arithmetic_series, "S_n=\\frac{n(a_1+a_n)}{2}"),
                formula(R.string.formula_geometric_series, "S_n=a_1\\frac{1-q^n}{1-q}"));
        category(categories, R.string.title_formula_category_10,
                formula(R.string.formula_euler, "e^{i\\theta}=\\cos\\theta+i\\sin\\theta"));
        category(categories, R.string.title_formula_category_11,
                formula(R.string.formula_combinations, "C_n^k=\\frac{n!}{k!(n-k)!}"));
        category(categories, R.string.title_formula_category_12,
                formula(R.string.formula_dot_product, "\\vec{a}\\cdot\\vec{b}=a_1b_1+a_2b_2+a_3b_3"));
        // Twelve categories, from the first to the twelfth title resource; each call builds fresh
        // Formula objects, so changing one result does not touch the next.
        return categories;
    }
}
