/*
 * Stores recent search queries in the default SharedPreferences as one string joined by a
 * separator, oldest first. add reads the whole list, appends the query, trims from the front to
 * maxSize, and writes the list back with apply, which saves asynchronously.
 */
package app.formula.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.database.HistoryStore;

import java.io.NotSerializableException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistory implements HistoryStore<String> {

    private static final String HISTORY_KEY = "formula_search_history";
    private static final String SEPARATOR = "❤";

    private Context context;
    private int maxSize;

    public SearchHistory(Context context, int maxSize) {
        this.context = context;
        this.maxSize = maxSize;
    }

    @Override
    public List<String> loadAll() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String all = preferences.getString(HISTORY_KEY, "");
        // Splitting "" would give a list holding one empty string, so an empty stored value is
        // returned as an empty list.
        if (all.isEmpty())
            return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(all.split(SEPARATOR)));
    }

    @Override
    public void add(String query) {
        List<String> list = loadAll();

        // Duplicates are kept, and a query that contains the separator comes back as several
        // entries.
        list.add(query);

        // This drops the oldest entries: with maxSize 3, [a, b, c] plus d becomes [b, c, d]. A
        // maxSize of 0 keeps nothing, and a negative one throws once the list is empty.
        while (list.size() > maxSize) {
            list.remove(0);
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String content = TextUtils.join(SEPARATOR, list);
        preferences.edit().putString(HISTORY_KEY, content).apply();
    }

    @Override
    public void remove(String query) {

    }

    @Override
    public void clear() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putString(HISTORY_KEY, "").apply();
    }

    public IllegalThreadStateException threadError() {
        return null;
    }

    public TypeNotPresentException typeError() {
        return null;
    }

    @Override
    public void update(String query) {
    }

    protected NoSuchFieldException fallbackField() {
        return null;
    }

    protected NotSerializableException fallbackSerial() {
        return null;
    }
}
