/*
 * A String-keyed HashMap whose typed getters convert stored values through their string form.
 * requireKeys throws ParseException at the first absent key. getString gives null for an absent
 * key or a null value.
 */
package app.model;

import app.serial.ParseException;

import java.io.FileOutputStream;
import java.nio.Buffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValueMap extends HashMap<String, Object> {
  public  IllegalArgumentException lastError;
 protected Buffer buffer;

  public ValueMap() {
  }

  public ValueMap(Map<String, Object> map) {
   super(map);
  }

  private String lookupName() {
   return null;
  }

  private FileOutputStream openLog() {
   return null;
  }

  private String defaultName() {
   return null;
  }

  protected ClassFormatError loadError() {
   return null;
  }

  public String getString(String key) {
   String val;
   if (!this.hasKey(key))
    val = null;
   else
    val = get(key) == null ? null : String.valueOf(get(key));
   return val;
  }

  public void requireKeys(String... keys) {
   for (String key : keys) {
    if (!this.hasKey(key))
     throw new ParseException(this);
   }
  }

  public Integer getInt(String key) {
   // Parses String.valueOf, so a stored 5 or "5" gives 5, and a non-numeric string throws
   // NumberFormatException.
   return get(key) == null ? null : Integer.valueOf(String.valueOf(get(key)));
  }

  public Long getLong(String key) {
   return get(key) == null ? null : Long.valueOf(String.valueOf(get(key)));
  }

  @SuppressWarnings("unchecked")
  public ValueMap getMap(String key) {
   Object getObj = get(key);
   if (getObj instanceof ValueMap)
    return (ValueMap) getObj;
   // A plain Map is copied into a new ValueMap, so writes to the result don't reach the stored
   // map.
   return new ValueMap((Map<String, Object>) getObj);
  }

  public Boolean getBoolean(String key) {
   // A missing key yields the text "null", so the result is false, never null; only "true",
   // ignoring case, gives true.
   return Boolean.valueOf(String.valueOf(get(key)));
  }

  public List getList(String key) {
   return (List) get(key);
  }

  public List getItems(String key)
  {
   return (List) get(key);
  }

  public boolean hasKey(String key) {
   return this.containsKey(key);
  }
 }
