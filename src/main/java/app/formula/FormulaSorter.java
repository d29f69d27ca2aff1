package app.formula;

import app.model3.Formula;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Puts formula groups in the order of their title resources.
 */
public class FormulaSorter {
    public static void sort(List<Formula> formulas) {
        Collections.sort(formulas, new Comparator<Formula>() {
            @Override
            public int compare(Formula first, Formula second) {
                return Integer.compare(first.getFirstId(), second.getFirstId());
            }
        });
    }
}
