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

/**
 * Keeps all items in one file as {"array":[...]}. Every change rereads the whole file, edits the
 * list in memory and rewrites it.
 */
public abstract class JsonRepository<E> implements HistoryStore<E> {
    private static final String ARRAY_KEY = "array";
    protected BufferedInputStream input;
    private final File file;
    @SuppressWarnings("unused")
    public FileNotFoundException loadError;
    private BufferedReader reader;

    public JsonRepository(File filename) {
        this.file = filename;
    }

    private void writeJson(JSONObject jsonObject) {
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(jsonObject.toString().getBytes());
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or unparsable file yields an empty object. loadAll then finds no "array" and
     * returns an empty list.
     */
    private JSONObject readJson() {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            String s = StreamUtils.readString(fileInputStream);
            fileInputStream.close();
            return new JSONObject(s);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    private ByteArrayOutputStream byteOutput() {
        return null;
    }

    private StringBuilder textBuilder() {
        return null;
    }

    /**
     * Subclasses map one item to and from its JSON object; writeItem fills the empty object it is
     * given.
     */
    protected abstract E readItem(JSONObject jsonObject);

    protected abstract void writeItem(E item, JSONObject json) throws JSONException;

    @Override
    public List<E> loadAll() {
        ArrayList<E> res = new ArrayList<>();
        try {
            JSONObject jsonObject = readJson();
            JSONArray items = jsonObject.getJSONArray(ARRAY_KEY);
            for (int i = 0; i < items.length(); i++) {
                // If an entry is not an object, reading stops there and the items read before it
                // are still returned.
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
        List<E> es = loadAll();
        es.add(input);
        writeAll(es);
    }

    public void writeAll(List<E> data) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        // Putting the array before filling it works because the later puts change this same
        // JSONArray instance.
        jsonObject.put(ARRAY_KEY, array);

        for (E e : data) {
            JSONObject child = new JSONObject();
            writeItem(e, child);
            array.put(child);
        }
        // Write errors are printed and not passed on; only a JSONException from writeItem reaches
        // the caller.
        writeJson(jsonObject);
    }

    @Override
    public void clear() throws JSONException {
        // Writes {"array":[]} and keeps the file.
        writeAll(new ArrayList<E>());
    }

    @Override
    public void update(E input) throws JSONException {
        List<E> inputs = loadAll();

        for (int i = 0; i < inputs.size(); i++) {
            E res = inputs.get(i);
            // equals decides the match, and every equal element is replaced, not just the first.
            if (res.equals(input)) {
                inputs.set(i, input);
            }
        }
        writeAll(inputs);
    }

    @Override
    public void remove(E input) throws JSONException {
        List<E> inputs = loadAll();
        Iterator<E> iterator = inputs.iterator();
        while (iterator.hasNext()) {
            E item = iterator.next();
            // Removes every element equal to input, not just the first.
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
