package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the billing service reports it, in its JSON form.
 */
public class Purchase {
    private final String sku;

    public Purchase(String jsonPurchaseInfo) throws JSONException {
        sku = new JSONObject(jsonPurchaseInfo).getString("productId");
    }

    public String getSku() {
        return sku;
    }
}
