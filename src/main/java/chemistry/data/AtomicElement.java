/*
 * Holds one chemical element record parsed from JSON, with string-valued properties, product and
 * equation id lists, and a map of per-language entries. The constructor pulls every field from a
 * JsonBuilder through the setters and hands the nested "languages" object to parseLanguages, which
 * builds one LanguageEntry per key. equals, hashCode and toString all walk the same sixteen
 * fields, so value equality also covers the nested lists and the language map. LanguageEntry
 * repeats that pattern for a smaller set of fields and is Serializable, so the map can be
 * serialized along with its owner.
 */
package chemistry.data;

import app.chemistry.JsonConverters;
import app.model.core.json.ApiException;
import app.model.core.json.JsonBuilder;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class AtomicElement implements Cloneable, Serializable {
    private int elementId;
    private String meltingTemp, color;
    private String more;
    private String mass;
    private String weight;
    private String boilingTemp;
    private String enName;
    private String ionPower;
    private String electronegativity;
    private String formula;
    private String viName;
    private String status;
    private ArrayList<String> productIds;
    private HashMap<String, LanguageEntry> languages;
    private ArrayList<String> equationIds;

    /**
     * Package-private, so instances are created inside chemistry.data, as DataLoader.parseElements
     * does. The integer id comes from "id" through getInt, and every other plain property is read
     * as a string. An ApiException from any lookup propagates out, so no partly filled element is
     * returned.
     */
    AtomicElement(JsonBuilder json) throws ApiException {
        setMeltingTemp(json.getString("meltingTemp"));
        setColor(json.getString("color"));
        setLanguages(parseLanguages(json.getObject("languages")));
        setMore(json.getString("more"));
        setMass(json.getString("mass"));
        setWeight(json.getString("weight"));
        setBoilingTemp(json.getString("boilingTemp"));
        setEnName(json.getString("enName"));
        setIonPower(json.getString("ionPower"));
        setElectronegativity(json.getString("electronegativity"));
        setFormula(json.getString("formula"));
        setViName(json.getString("viName"));
        setElementId(json.getInt("id"));
        // The JSON key "productsIds" feeds productIds and "reactantsIds" feeds equationIds, so
        // renaming either field must keep these keys matching the data.
        setProductIds(JsonConverters.toStringList(json.getArray("productsIds")));
        setEquationIds(JsonConverters.toStringList(json.getArray("reactantsIds")));
        setStatus(json.getString("status"));
    }

    /**
     * Builds a fresh HashMap from every property of the given object, with the property name as
     * key and a LanguageEntry parsed from its nested object as value. Each value must itself be an
     * object because getObject reads it. An empty object yields an empty map, and the HashMap does
     * not keep the JSON key order.
     */
    static HashMap<String, LanguageEntry> parseLanguages(JsonBuilder json) throws ApiException {
        HashMap<String, LanguageEntry> map = new HashMap<>();
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, new LanguageEntry(json.getObject(key)));
        }
        return map;
    }

    public int getElementId() {
        return elementId;
    }

    public void setElementId(int elementId) {
        this.elementId = elementId;
    }

    public void setMeltingTemp(String meltingTemp) {
        this.meltingTemp = meltingTemp;
    }

    public void setProductIds(ArrayList<String> productIds) {
        this.productIds = productIds;
    }

    public void setLanguages(HashMap<String, LanguageEntry> languages) {
        this.languages = languages;
    }

    public String getMeltingTemp() {
        return meltingTemp;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEquationIds(ArrayList<String> equationIds) {
        this.equationIds = equationIds;
    }

    public String getColor() {
        return color;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getMore() {
        return more;
    }

    public void setMass(String mass) {
        this.mass = mass;
    }

    public String getMass() {
        return mass;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setBoilingTemp(String boilingTemp) {
        this.boilingTemp = boilingTemp;
    }

    public String getBoilingTemp() {
        return boilingTemp;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getEnName() {
        return enName;
    }

    public void setIonPower(String ionPower) {
        this.ionPower = ionPower;
    }

    public String getIonPower() {
        return ionPower;
    }

    public void setElectronegativity(String electronegativity) {
        this.electronegativity = electronegativity;
    }

    public String getElectronegativity() {
        return electronegativity;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getFormula() {
        return formula;
    }

    public void setViName(String viName) {
        this.viName = viName;
    }

    public String getViName() {
        return viName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<String> getProductIds() {
        return productIds;
    }

    public ArrayList<String> getEquationIds() {
        return equationIds;
    }

    public HashMap<String, LanguageEntry> getLanguages() {
        return languages;
    }

    /**
     * True only when viName, enName and formula are all non-empty. The checks run left to right
     * and stop at the first empty one, so an empty viName returns false without reading the
     * others, even when formula is null. A null in a field that is actually reached throws
     * NullPointerException instead of returning false.
     */
    public boolean isComplete() {
        return !getViName().isEmpty() && !getEnName().isEmpty()
                && !getFormula().isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AtomicElement that = (AtomicElement) o;

        if (getElementId() != that.getElementId()) return false;
        if (getMeltingTemp() != null ? !getMeltingTemp().equals(that.getMeltingTemp()) : that.getMeltingTemp() != null)
            return false;
        if (getColor() != null ? !getColor().equals(that.getColor()) : that.getColor() != null)
            return false;
        if (getMore() != null ? !getMore().equals(that.getMore()) : that.getMore() != null)
            return false;
        if (getMass() != null ? !getMass().equals(that.getMass()) : that.getMass() != null)
            return false;
        if (getWeight() != null ? !getWeight().equals(that.getWeight()) : that.getWeight() != null)
            return false;
        if (getBoilingTemp() != null ? !getBoilingTemp().equals(that.getBoilingTemp()) : that.getBoilingTemp() != null)
            return false;
        if (getEnName() != null ? !getEnName().equals(that.getEnName()) : that.getEnName() != null)
            return false;
        if (getIonPower() != null ? !getIonPower().equals(that.getIonPower()) : that.getIonPower() != null)
            return false;
        if (getElectronegativity() != null ? !getElectronegativity().equals(that.getElectronegativity()) : that.getElectronegativity() != null)
            return false;
        if (getFormula() != null ? !getFormula().equals(that.getFormula()) : that.getFormula() != null)
            return false;
        if (getViName() != null ? !getViName().equals(that.getViName()) : that.getViName() != null)
            return false;
        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null)
            return false;
        if (getProductIds() != null ? !getProductIds().equals(that.getProductIds()) : that.getProductIds() != null)
            return false;
        if (getLanguages() != null ? !getLanguages().equals(that.getLanguages()) : that.getLanguages() != null)
            return false;
        return getEquationIds() != null ? getEquationIds().equals(that.getEquationIds()) : that.getEquationIds() == null;

    }

    @Override
    public int hashCode() {
        int result = getElementId();
        result = 31 * result + (getMeltingTemp() != null ? getMeltingTemp().hashCode() : 0);
        result = 31 * result + (getColor() != null ? getColor().hashCode() : 0);
        result = 31 * result + (getMore() != null ? getMore().hashCode() : 0);
        result = 31 * result + (getMass() != null ? getMass().hashCode() : 0);
        result = 31 * result + (getWeight() != null ? getWeight().hashCode() : 0);
        result = 31 * result + (getBoilingTemp() != null ? getBoilingTemp().hashCode() : 0);
        result = 31 * result + (getEnName() != null ? getEnName().hashCode() : 0);
        result = 31 * result + (getIonPower() != null ? getIonPower().hashCode() : 0);
        result = 31 * result + (getElectronegativity() != null ? getElectronegativity().hashCode() : 0);
        result = 31 * result + (getFormula() != null ? getFormula().hashCode() : 0);
        result = 31 * result + (getViName() != null ? getViName().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getProductIds() != null ? getProductIds().hashCode() : 0);
        result = 31 * result + (getLanguages() != null ? getLanguages().hashCode() : 0);
        result = 31 * result + (getEquationIds() != null ? getEquationIds().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChemistryAtomic{" +
                "id=" + elementId +
                ", meltingTemp='" + meltingTemp + '\'' +
                ", color='" + color + '\'' +
                ", more='" + more + '\'' +
                ", mass='" + mass + '\'' +
                ", weight='" + weight + '\'' +
                ", boilingTemp='" + boilingTemp + '\'' +
                ", enName='" + enName + '\'' +
                ", ionPower='" + ionPower + '\'' +
                ", electronegativity='" + electronegativity + '\'' +
                ", formula='" + formula + '\'' +
                ", viName='" + viName + '\'' +
                ", status='" + status + '\'' +
                ", productIds=" + productIds +
                ", languages=" + languages +
                ", equationIds=" + equationIds +
                '}';
    }

    /**
     * One per-language record of an element, stored in the outer languages map under its JSON key.
     * Its atomicId is kept as a string, unlike the int elementId of the enclosing class.
     */
    public static class LanguageEntry implements Serializable {
        private int entryId;
        private String color;
        private String more;
        private String viName;
        private String enName;
        private String atomicId;
        private String status;

        /**
         * Reads "id" as an int and the other six keys as strings. An ApiException from any lookup
         * propagates through parseLanguages into the AtomicElement constructor.
         */
        public LanguageEntry(JsonBuilder json) throws ApiException {
            setColor(json.getString("color"));
            setMore(json.getString("more"));
            setViName(json.getString("viName"));
            setEntryId(json.getInt("id"));
            setEnName(json.getString("enName"));
            setAtomicId(json.getString("atomicId"));
            setStatus(json.getString("status"));
        }

        public int getEntryId() {
            return entryId;
        }

        public void setEntryId(int entryId) {
            this.entryId = entryId;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public String getMore() {
            return more;
        }

        public void setViName(String viName) {
            this.viName = viName;
        }

        public String getViName() {
            return viName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getEnName() {
            return enName;
        }

        public void setAtomicId(String atomicId) {
            this.atomicId = atomicId;
        }

        public String getAtomicId() {
            return atomicId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            LanguageEntry that = (LanguageEntry) o;

            if (getEntryId() != that.getEntryId()) return false;
            if (getColor() != null ? !getColor().equals(that.getColor()) : that.getColor() != null)
                return false;
            if (getMore() != null ? !getMore().equals(that.getMore()) : that.getMore() != null)
                return false;
            if (getViName() != null ? !getViName().equals(that.getViName()) : that.getViName() != null)
                return false;
            if (getEnName() != null ? !getEnName().equals(that.getEnName()) : that.getEnName() != null)
                return false;
            if (getAtomicId() != null ? !getAtomicId().equals(that.getAtomicId()) : that.getAtomicId() != null)
                return false;
            return getStatus() != null ? getStatus().equals(that.getStatus()) : that.getStatus() == null;

        }

        @Override
        public int hashCode() {
            int result = getEntryId();
            result = 31 * result + (getColor() != null ? getColor().hashCode() : 0);
            result = 31 * result + (getMore() != null ? getMore().hashCode() : 0);
            result = 31 * result + (getViName() != null ? getViName().hashCode() : 0);
            result = 31 * result + (getEnName() != null ? getEnName().hashCode() : 0);
            result = 31 * result + (getAtomicId() != null ? getAtomicId().hashCode() : 0);
            result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Language{" +
                    "id=" + entryId +
                    ", color='" + color + '\'' +
                    ", more='" + more + '\'' +
                    ", viName='" + viName + '\'' +
                    ", enName='" + enName + '\'' +
                    ", atomicId='" + atomicId + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
