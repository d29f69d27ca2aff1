/*
 * Contract for a stored list of items; each change method may throw JSONException, while loadAll
 * declares none.
 */
package app.database;

import java.util.List;

import org.json.JSONException;

public interface HistoryStore<I> {
    List<I> loadAll();

    void add(I input) throws JSONException;

    void clear() throws JSONException;

    void update(I input) throws JSONException;

    void remove(I input) throws JSONException;
}
