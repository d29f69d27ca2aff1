/*
 * Keeps favorite formulas as their resolved display names, joined with a separator, in one file
 * under the app's files directory, and also keeps an in-memory map that isFavorite reads.
 * filterFavorites reads the saved names, walks the formula tree depth-first, and returns the
 * matches while marking them in the map. add and remove rewrite the whole file and update the map.
 * clear empties the file but leaves the map as it is, so isFavorite answers only from what this
 * instance has collected, added or removed.
 */
package app.formula.menu;

import android.content.Context;
import android.text.TextUtils;

import app.model3.Formula;

import com.soltavik.common.utils.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FormulaFavorites {
    /**
     * A display name that contains this character would be split into several names when it is
     * read back.
     */
    private static final String SEPARATOR = "❤";
    private static final String FILE_NAME = "favorite_formulas.txt";
    private Context context;
    private HashMap<Formula, Boolean> favorites = new HashMap<>();

    public FormulaFavorites(Context context) {
        this.context = context;
    }

    private void writeFile(String content) throws IOException {
        File f = new File(context.getFilesDir(), FILE_NAME);
        FileOutputStream outputStream = new FileOutputStream(f);
        try {
            outputStream.write(content.getBytes());
        } finally {
            outputStream.close();
        }
    }

    private void collectByName(List<Formula> formulas, String name, List<Formula> collect) {
        // An exception ends the rest of the loop at this level only, and callers higher in the
        // recursion carry on.
        try {
            for (Formula formula : formulas) {
                if (formula.resolveText(context).equals(name)) {
                    collect.add(formula);
                    favorites.put(formula, true);
                }
                collectByName(formula.getChildren(), name, collect);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String[] loadNames() {
        try {
            File f = new File(context.getFilesDir(), FILE_NAME);
            FileInputStream inputStream = new FileInputStream(f);
            return StreamUtils.readString(inputStream).split(SEPARATOR);
        } catch (Exception e) {
            // A missing or unreadable file yields no names, while an empty file yields one empty
            // name, because splitting an empty string returns it unchanged.
            return new String[0];
        }
    }

    public ArrayList<Formula> filterFavorites(List<Formula> formulas) {
        ArrayList<Formula> collect = new ArrayList<>();
        try {
            for (String name : loadNames()) {
                collectByName(formulas, name, collect);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return collect;
    }

    public void clear() {
        try {
            writeFile("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void add(Formula formula) {
        try {
            String[] names = loadNames();
            String[] newNames = new String[names.length + 1];
            System.arraycopy(names, 0, newNames, 0, names.length);
            // There is no duplicate check, so adding the same formula twice stores its name twice.
            newNames[newNames.length - 1] = formula.resolveText(context);
            writeFile(TextUtils.join(SEPARATOR, newNames));
            favorites.put(formula, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void remove(Formula formula) {
        try {
            String[] names = loadNames();

            ArrayList<String> list = new ArrayList<>(Arrays.asList(names));
            // This removes only the first occurrence of the name, so a name stored twice stays
            // once.
            list.remove(formula.resolveText(context));

            writeFile(TextUtils.join(SEPARATOR, list));
            favorites.remove(formula);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFavorite(Formula formula) {
        Boolean result = favorites.get(formula);
        return result != null && result;
    }

}
