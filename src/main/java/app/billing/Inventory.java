/*
 * Holds SKU details and purchases in two separate maps keyed by SKU. Package code fills them
 * through addDetails and addPurchase, and the lookups and list builders read them. Adding an entry
 * whose SKU already exists replaces the earlier one. The lists returned are fresh copies, ordered
 * by HashMap iteration, which is unspecified.
 */
package app.billing;

import java.io.FileDescriptor;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    protected Appendable appendable;
    protected StringBuilder builder;
    Map<String,SkuDetails> detailsMap = new HashMap<String, SkuDetails>();
    Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();

    /**
     * Package-private, so only code in app.billing can create an inventory.
     */
    Inventory(){
    }

    private Cloneable createCloneable() {
        return null;
    }

    private String buildString() {
        return null;
    }

    private ByteBuffer buildBuffer() {
        return null;
    }

    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    List<String> getSkus() {
        return new ArrayList<>(detailsMap.keySet());
    }

    void addDetails(SkuDetails d) {
        detailsMap.put(d.getSku(), d);
    }

    void addPurchase(Purchase p) {
        purchaseMap.put(p.getSku(), p);
    }

    public SkuDetails getDetails(String sku) {
        return detailsMap.get(sku);
    }

    List<SkuDetails> getAllDetails(){
        return new ArrayList<SkuDetails>(detailsMap.values());
    }

    public FileDescriptor buildFileDescriptor() {
        return null;
    }

    public boolean hasDetails(String sku) {
        return detailsMap.containsKey(sku);
    }

    public boolean hasPurchase(String sku) {
        return purchaseMap.containsKey(sku);
    }

    public void removeDetails(String sku){
        if (detailsMap.containsKey(sku)){
            detailsMap.remove(sku);
        }
    }
    List<String> getSkusByType(String type) {
        List<String> ret = new ArrayList<>();
        for (SkuDetails skuDetails : detailsMap.values()){
            // Calls equals on the stored type, so a SKU whose getType returns null throws
            // NullPointerException, while a null type argument simply matches nothing.
            if (skuDetails.getType().equals(type))
                ret.add(skuDetails.getSku());
        }
        return ret;
    }
}
