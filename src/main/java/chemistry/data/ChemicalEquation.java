/*
 * Holds one chemical equation parsed from JSON: its text, its integer id, and a map of
 * EquationDetail records keyed by the property names of its "languages" object. The
 * package-private constructor fills the fields through setters, and parseDetails turns each nested
 * object into an EquationDetail. That constructor also converts category and condition values with
 * JsonConverters. EquationDetail compares and hashes by value over its parsed fields.
 */
package chemistry.data;

import app.chemistry.JsonConverters;
import app.model.core.json.ApiException;
import app.model.core.json.JsonBuilder;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.SequenceInputStream;
import java.io.Serializable;
import java.io.StreamTokenizer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Inherits Object.equals and hashCode, so two instances parsed from identical JSON stay distinct
 * in a HashSet and as map keys.
 */
public class ChemicalEquation implements Cloneable, Serializable {
    public Math calculator;
    private HashMap<String, EquationDetail> details;
    private String equationText;
    private int equationId;

    /**
     * @param json a single equation object
     * @throws ApiException
     */
    ChemicalEquation(JsonBuilder json) throws ApiException {
        // The details map is read first, so if it or any nested entry throws ApiException, the
        // text and id are never read and no object is returned.
        setDetails(parseDetails(json.getObject("languages")));
        setEquationText(json.getString("equation"));
        setEquationId(json.getInt("id"));
    }

    /**
     * @param json when deserialize, pass json = object["languages"]
     * @return map of EquationDetail by key
     * @throws ApiException
     */
    private static HashMap<String, EquationDetail> parseDetails(JsonBuilder json) throws ApiException {
        // A fresh HashMap, so the JSON key order is not kept. An empty object gives an empty map,
        // and every value must be an object because getObject reads it.
        HashMap<String, EquationDetail> details = new HashMap<>();
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            details.put(key, new EquationDetail(json.getObject(key)));
        }
        return details;
    }

    private IntBuffer intBuffer() {
        return null;
    }

    public HashMap<String, EquationDetail> getDetails() {
        return details;
    }

    public void setEquationId(int equationId) {
        this.equationId = equationId;
    }

    public void setEquationText(String equationText) {
        this.equationText = equationText;
    }

    public void setDetails(HashMap<String, EquationDetail> details) {
        this.details = details;
    }

    public String getEquationText() {
        return equationText;
    }

    public int getEquationId() {
        return equationId;
    }

    public StreamTokenizer tokenizer() {
        return null;
    }

    protected StrictMath strictMath() {
        return null;
    }

    @Override
    public String toString() {
        return equationText;
    }

    /**
     * One per-language detail of an equation. Only detailId, process, other, equationId,
     * phenomenon, categories and conditions take part in equals, hashCode and toString. The input,
     * buffer, underflow and iterable fields play no part in any of the three.
     */
    public static class EquationDetail implements Cloneable, Serializable {
        public SequenceInputStream input;
        protected ByteBuffer buffer;
        protected BufferUnderflowException underflow;
        private int detailId;
        private String process;
        private String other;
        /**
         * A String here, unlike the int id of the enclosing ChemicalEquation.
         */
        private String equationId;
        private String phenomenon;
        private ArrayList<String> categories;
        private HashMap<String, String> conditions;
        private Iterable iterable;


        /**
         * Reads "id" as an int and four keys as strings. Categories and conditions are fetched
         * with the generic get and converted by JsonConverters into a string list and a
         * string-to-string map. Any ApiException propagates through parseDetails to the
         * ChemicalEquation constructor.
         */
        public EquationDetail(JsonBuilder json) throws ApiException {
            setProcess(json.getString("process"));
            setOther(json.getString("other"));
            setEquationId(json.getString("equationId"));
            setDetailId(json.getInt("id"));
            setPhenomenon(json.getString("phenomenon"));
            setCategories(JsonConverters.toStringList(json.get("categories")));
            setConditions(JsonConverters.toStringMap(json.get("conditions")));
        }

        private StreamTokenizer tokenizer() {
            return null;
        }

        private FileOutputStream outputStream() {
            return null;
        }

        private InstantiationException instantiationError() {
            return null;
        }

        public int getDetailId() {
            return detailId;
        }

        public void setDetailId(int detailId) {
            this.detailId = detailId;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public void setCategories(ArrayList<String> categories) {
            this.categories = categories;
        }

        public void setConditions(HashMap<String, String> conditions) {
            this.conditions = conditions;
        }

        public String getProcess() {
            return process;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getOther() {
            return other;
        }

        public void setEquationId(String equationId) {
            this.equationId = equationId;
        }

        public String getEquationId() {
            return equationId;
        }

        public void setPhenomenon(String phenomenon) {
            this.phenomenon = phenomenon;
        }

        public String getPhenomenon() {
            return phenomenon;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            EquationDetail that = (EquationDetail) o;

            if (getDetailId() != that.getDetailId()) return false;
            if (getProcess() != null ? !getProcess().equals(that.getProcess()) : that.getProcess() != null)
                return false;
            if (getOther() != null ? !getOther().equals(that.getOther()) : that.getOther() != null)
                return false;
            if (getEquationId() != null ? !getEquationId().equals(that.getEquationId()) : that.getEquationId() != null)
                return false;
            if (getPhenomenon() != null ? !getPhenomenon().equals(that.getPhenomenon()) : that.getPhenomenon() != null)
                return false;
            if (getCategories() != null ? !getCategories().equals(that.getCategories()) : that.getCategories() != null)
                return false;
            return getConditions() != null ? getConditions().equals(that.getConditions()) : that.getConditions() == null;

        }

        public ArrayList<String> getCategories() {
            return categories;
        }

        public HashMap<String, String> getConditions() {
            return conditions;
        }

        public FileNotFoundException notFoundError() {
            return null;
        }

        @Override
        public int hashCode() {
            int result = getDetailId();
            result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
            result = 31 * result + (getOther() != null ? getOther().hashCode() : 0);
            result = 31 * result + (getEquationId() != null ? getEquationId().hashCode() : 0);
            result = 31 * result + (getPhenomenon() != null ? getPhenomenon().hashCode() : 0);
            result = 31 * result + (getCategories() != null ? getCategories().hashCode() : 0);
            result = 31 * result + (getConditions() != null ? getConditions().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Language{" +
                    "id=" + detailId +
                    ", process='" + process + '\'' +
                    ", other='" + other + '\'' +
                    ", equation_id='" + equationId + '\'' +
                    ", phenomenon='" + phenomenon + '\'' +
                    ", categories=" + categories +
                    ", conditions=" + conditions +
                    '}';
        }
    }

}
