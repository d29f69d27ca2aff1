/*
 * Single-method callback that receives one JSONObject through onLoaded.
 */
package app.database;

import org.json.JSONObject;

public interface JsonCallback {
    void onLoaded(JSONObject jsonObject);
}
