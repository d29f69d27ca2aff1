/*
 * Keeps a list of items in one JSON file: an object whose "array" key holds one JSON object per
 * item. Subclasses convert single items through readItem and writeItem. add, update and remove
 * first read the current list with loadStrict, so a file that cannot be read or parsed stops the
 * change with a JSONException before anything is written; every change then rewrites the whole
 * file through writeAll. loadAll is the forgiving reader and returns an empty or partial list
 * rather than throwing.
 */
package app.database;

import com.soltavik.common.utils.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRepository<E> implements HistoryStore<E> {
    /**
     * The single key under which the item array is stored; a file without it reads as an empty
     * list.
     */
    private static final String ARRAY_KEY = "array";
    protected BufferedInputStream input;
    private final File file;
    @SuppressWarnings("unused")
    public FileNotFoundException loadError;
    private BufferedReader reader;

    public JsonRepository(File filename) {
        this.file = filename;
    }

    /**
     * Replaces the whole file: FileOutputStream truncates it on open and the full object is
     * written in one call. IO failures become a JSONException that carries only the original
     * error's text.
     */
    private void writeJson(JSONObject jsonObject) throws JSONException {
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(jsonObject.toString().getBytes());
            } finally {
                outputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new JSONException(e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            throw new JSONException(e.toString());
        }
    }

    /**
     * A missing file yields an empty object; an unreadable or unparsable file throws JSONException.
     * loadAll then finds no "array" (or catches the exception) and returns an empty list.
     */
    private JSONObject readJson() throws JSONException {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            String s = StreamUtils.readString(fileInputStream);
            fileInputStream.close();
            return new JSONObject(s);
        } catch (IOException e) {
            e.printStackTrace();
            if (file.exists()) {
                throw new JSONException(e.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }
        return new JSONObject();
    }

    private List<E> loadStrict() throws JSONException {
        // Unlike loadAll, this lets errors from reading, from a non-object array element or from
        // readItem propagate; a file without the array key gives an empty list, not an exception.
        JSONObject jsonObject = readJson();
        List<E> res = new ArrayList<>();
        if (jsonObject.has(ARRAY_KEY)) {
            JSONArray items = jsonObject.getJSONArray(ARRAY_KEY);
            for (int i = 0; i < items.length(); i++) {
                res.add(readItem(items.getJSONObject(i)));
            }
        }
        return res;
    }

    private ByteArrayOutputStream byteOutput() {
        return null;
    }

    private StringBuilder textBuilder() {
        return null;
    }

    /**
     * Builds one item from one element of the array; called once per element, in file order.
     */
    protected abstract E readItem(JSONObject jsonObject);

    /**
     * Fills the empty JSONObject it is given; writeAll adds that object to the array after this
     * returns.
     */
    protected abstract void writeItem(E item, JSONObject json) throws JSONException;

    @Override
    public List<E> loadAll() {
        // A missing array key makes getJSONArray throw, and the empty list is returned. If one
        // element throws a JSONException, the items read before it are returned and the rest are
        // dropped.
        ArrayList<E> res = new ArrayList<>();
        try {
            JSONObject jsonObject = readJson();
            JSONArray items = jsonObject.getJSONArray(ARRAY_KEY);
            for (int i = 0; i < items.length(); i++) {
                JSONObject jItem = items.getJSONObject(i);
                E item = readItem(jItem);
                res.add(item);
            }
            return res;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public void add(E input) throws JSONException {
        // Appends at the end with no duplicate check, then rewrites the whole file.
        List<E> es = loadStrict();
        es.add(input);
        writeAll(es);
    }

    public void writeAll(List<E> data) throws JSONException {
        // Builds {"array": [...]} with the items in list order; an empty list gives {"array": []},
        // which is what clear writes.
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        jsonObject.put(ARRAY_KEY, array);

        for (E e : data) {
            JSONObject child = new JSONObject();
            writeItem(e, child);
            array.put(child);
        }
        // Write errors are printed and passed on to the caller as a JSONException, as are errors
        // from writeItem.
        writeJson(jsonObject);
    }

    @Override
    public void clear() throws JSONException {
        writeAll(new ArrayList<E>());
    }

    @Override
    public void update(E input) throws JSONException {
        // Replaces every element that equals input under E.equals. If none matches, the file is
        // rewritten with the same items and input is not added.
        List<E> inputs = loadStrict();

        for (int i = 0; i < inputs.size(); i++) {
            E res = inputs.get(i);
            if (res.equals(input)) {
                inputs.set(i, input);
            }
        }
        writeAll(inputs);
    }

    @Override
    public void remove(E input) throws JSONException {
        List<E> inputs = loadStrict();
        // Removes through the iterator so the list can shrink during the loop. Every equal element
        // is removed, and the file is rewritten even when none matched.
        Iterator<E> iterator = inputs.iterator();
        while (iterator.hasNext()) {
            E item = iterator.next();
            if (item.equals(input)) {
                iterator.remove();
            }
        }
        writeAll(inputs);
    }

    protected FilterInputStream openInput() {
        return null;
    }

}
