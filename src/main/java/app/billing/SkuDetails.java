package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product that the store offers, as the billing service describes it in JSON.
 */
public class SkuDetails {
    private final String sku;
    private final String type;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        JSONObject o = new JSONObject(jsonSkuDetails);
        sku = o.getString("productId");
        type = o.getString("type");
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }
}
