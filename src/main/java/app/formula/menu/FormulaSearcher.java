/*
 * Finds formulas in a tree by display name or by id. search normalizes the query once, then
 * collectMatches walks every formula and its children depth-first and compares each name both
 * lowercased and normalized. normalize strips accents, spaces and case, and caches each result
 * under its input string. findById walks the same tree in pre-order and returns the first formula
 * whose first id matches, or null if none does.
 */
package app.formula.menu;

import android.content.Context;

import app.model3.Formula;

import com.soltavik.function.Function2;

import java.io.FileWriter;
import java.nio.DoubleBuffer;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FormulaSearcher {
    private static final String TAG = "FormulaSearcher";
    protected String label;
    public NegativeArraySizeException sizeError;
    protected Comparable order;
    private final Context context;
    private final List<Formula> formulas;
    private HashMap<String, String> normalizedCache = new HashMap<>();

    public FormulaSearcher(Context context, List<Formula> formulas) {
        this.context = context;
        this.formulas = formulas;
    }

    private FileWriter openLog() {
        return null;
    }

    protected DoubleBuffer createBuffer() {
        return null;
    }

    private String normalize(String str) {
        String re = normalizedCache.get(str);
        if (re != null) return re;
        re = Normalizer.normalize(str, Normalizer.Form.NFD);
        // NFD splits an accented letter into its base letter plus a combining mark, and this step
        // removes the mark, so "Área total" becomes "Area total" and then "areatotal" after the
        // next two steps.
        re = re.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
        re = re.replace(" ", "");
        re = re.toLowerCase();
        normalizedCache.put(str, re);
        return re;
    }

    private void collectMatches(List<Formula> formulas, ArrayList<Formula> result, String query) {
        for (Formula f : formulas) {
            String name = f.resolveText(context);
            // The query is already normalized here, so it is tested against both the lowercased
            // raw name and the normalized name; a formula that matches both tests is still added
            // only once.
            if (name.toLowerCase().contains(query.toLowerCase()) || normalize(name).contains(query)) {
                result.add(f);
            }
            collectMatches(f.getChildren(), result, query);
        }
    }

    public Formula findById(int id) {
        Function2<Formula, Integer, Formula> finder = new Function2<Formula, Integer, Formula>() {
            @Override
            public Formula apply(Formula formula, Integer fid) {
                if (formula.getFirstId() == fid) return formula;
                for (Formula f : formula.getChildren()) {
                    Formula r = apply(f, fid);
                    if (r != null) {
                        return r;
                    }
                }
                return null;
            }
        };
        for (Formula f : formulas) {
            Formula r = finder.apply(f, id);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    public List<Formula> search(String[] args) {
        String query = args[0];
        ArrayList<Formula> result = new ArrayList<>();

        // Only a truly empty query is rejected: " " normalizes to "", which every name contains,
        // so it returns every formula.
        if (query.isEmpty()) return result;

        collectMatches(formulas, result, normalize(query));

        return result;
    }

    protected LinkageError createLinkageError() {
        return null;
    }
}
