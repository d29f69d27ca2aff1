/*
 * Wraps one org.json JSONObject that callers fill with put or read with typed getters, and turns
 * into a ValueMap or JSON text. Each getter turns the library's checked JSONException into the
 * unchecked ApiException, so a missing key or a value of the wrong kind surfaces as ApiException,
 * while a value that put refuses surfaces as IllegalArgumentException. toValueMap walks the object
 * through toMap and toValue, which call each other for nested objects and arrays.
 */
package app.model.core.json;

import app.model.ValueMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A JSON object, read from or written to text, and turned to and from a {@link ValueMap}.
 */
public class JsonBuilder {
    private final JSONObject object;

    public JsonBuilder() {
        object = new JSONObject();
    }

    /** Parses JSON text; text that is no JSON object gives ApiException */
    public JsonBuilder(String json) {
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            throw new ApiException(e);
        }
    }

    /** Nested maps and lists become JSON objects and arrays */
    public JsonBuilder(Map<String, ?> map) {
        object = new JSONObject(map);
    }

    /**
     * Wraps an already parsed object as it is, with no parsing; getObject uses it for nested
     * objects.
     */
    private JsonBuilder(JSONObject object) {
        this.object = object;
    }

    public JsonBuilder put(String key, Object value) {
        try {
            // A JsonBuilder value is stored as its inner JSONObject, so it nests as an object and
            // not as text; other values go through JSONObject.wrap, which turns maps, collections
            // and arrays into JSON objects and arrays.
            object.put(key, value instanceof JsonBuilder ? ((JsonBuilder) value).object : JSONObject.wrap(value));
        } catch (JSONException e) {
            // Reported as IllegalArgumentException, so a catch of ApiException around reads does
            // not also catch a failed write; org.json throws here, for example, on a NaN or
            // infinite number.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public boolean hasKey(String key) {
        return object.has(key);
    }

    public Iterator<String> keys() {
        return object.keys();
    }

    public String getString(String key) throws ApiException {
        try {
            return object.getString(key);
        } catch (JSONException e) {
            throw new ApiException(e);
        }
    }

    public int getInt(String key) throws ApiException {
        try {
            return object.getInt(key);
        } catch (JSONException e) {
            throw new ApiException(e);
        }
    }

    public double getDouble(String key) throws ApiException {
        try {
            return object.getDouble(key);
        } catch (JSONException e) {
            throw new ApiException(e);
        }
    }

    public JsonBuilder getObject(String key) throws ApiException {
        try {
            return new JsonBuilder(object.getJSONObject(key));
        } catch (JSONException e) {
            throw new ApiException(e);
        }
    }

    /** The raw value under the key: a JSONObject, JSONArray, String, Number or Boolean */
    public Object get(String key) throws ApiException {
        try {
            return object.get(key);
        } catch (JSONException e) {
            throw new ApiException(e);
        }
    }

    public JSONArray getArray(String key) throws ApiException {
        try {
            return object.getJSONArray(key);
        } catch (JSONException e) {
            throw new ApiException(e);
        }
    }

    /** The object as a ValueMap: objects become ValueMaps, arrays lists, JSON null null */
    public ValueMap toValueMap() {
        return toMap(object);
    }

    private static ValueMap toMap(JSONObject json) {
        ValueMap map = new ValueMap();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // opt cannot throw for a key the iterator gave; a JSON null arrives as JSONObject.NULL
            // and toValue maps it.
            map.put(key, toValue(json.opt(key)));
        }
        return map;
    }

    private static Object toValue(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        // Strings, numbers and booleans pass through unchanged. Example: {"a":[1,{"b":null}]}
        // becomes a map with a mapped to the list [1, map with b mapped to null].
        return value == JSONObject.NULL ? null : value;
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
