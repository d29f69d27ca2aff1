/*
 * Represents a formula entry as a list of string resource ids, plus extra strings, child formulas,
 * a name and an image file name. resolveText turns the ids into newline-joined text through an
 * Android Context and caches it. Each method that adds ids clears that cache, so the next call
 * rebuilds it. equals and hashCode include the cached text, so two formulas with the same content
 * can differ until both have been resolved.
 */
package app.model3;

import android.content.Context;

import java.io.Serializable;
import java.io.StreamTokenizer;
import java.math.BigInteger;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;

public class Formula implements Serializable {

    private String name = "";
    private ArrayList<Integer> intValues;
    private ArrayList<String> strings;
    private ArrayList<Formula> children;
    private String cachedText = null;
    private String image = "";

    public Formula() {
        intValues = new ArrayList<>();
        strings = new ArrayList<>();
        children = new ArrayList<>();
    }

    public Formula(int id) {
        this();
        intValues.add(id);
    }

    /**
     * Copies the id, string and child lists into fresh lists, so adding to one formula leaves the
     * other alone. The child objects themselves are shared, and name, image and cached text start
     * at their defaults.
     */
    public Formula(Formula other) {
        this();
        intValues.addAll(other.intValues);
        strings.addAll(other.strings);
        children.addAll(other.children);
    }

    /**
     * Throws IndexOutOfBoundsException when there are no ids, as after the no-argument
     * constructor.
     */
    public int getFirstId() {
        return intValues.get(0);
    }

    @Override
    public String toString() {
        // Concatenation turns a null cache into the text "null", so before resolveText has run
        // this returns "null" rather than the formula's text.
        return cachedText + "";
    }

    /**
     * The first result is kept. A later call with another Context returns the same text until an
     * id is added and the cache is cleared.
     */
    public String resolveText(Context context) {
        if (cachedText != null) {
            return cachedText;
        }

        StringBuilder builder = new StringBuilder();
        for (int id : getIds()) {
            // The newline goes only between entries, so two ids give "first\nsecond", with none
            // before the first or after the last.
            if (builder.length() != 0) {
                builder.append("\n");
            }
            builder.append(context.getString(id));
        }

        cachedText = builder.toString();
        return cachedText;
    }

    /** Gives a formula that has no picture yet the next title too, as a further line. */
    public void setTitle(int id) {
        intValues.add(id);
        cachedText = null;
    }

    /** The asset file name of the picture that shows this formula, empty when it has none. */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void addId(int id) {
        intValues.add(id);
        cachedText = null;
    }

    public void addChild(Formula child) {
        // contains uses Formula.equals, so a child equal in content to one already present is
        // dropped too, not just the same object.
        if (children.contains(child)) {
            return;
        }
        children.add(child);
    }

    public void addString(String string) {
        strings.add(string);
    }

    public void addStrings(ArrayList<String> strings) {
        this.strings.addAll(strings);
    }

    public void addIds(List<Integer> ids) {
        intValues.addAll(ids);
        cachedText = null;
    }

    /**
     * Returns the live list, so adding through it skips the cache reset that addId and addIds
     * perform.
     */
    public ArrayList<Integer> getIds() {
        return intValues;
    }

    public void removeChild(Formula item) {
        children.remove(item);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addChildren(List<Formula> mChildren) {
        for (Formula c : mChildren) {
            addChild(c);
        }
    }

    public ArrayList<String> getStrings() {
        return strings;
    }

    public ArrayList<Formula> getChildren() {
        return children;
    }

    public boolean hasNoStrings() {
        return strings.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Formula)) return false;

        Formula formula = (Formula) o;

        // name can become null through setName, hence the null-safe comparison.
        if (name != null ? !name.equals(formula.name) : formula.name != null) return false;
        if (getIds() != null ? !getIds().equals(formula.getIds()) : formula.getIds() != null)
            return false;
        if (getStrings() != null ? !getStrings().equals(formula.getStrings()) : formula.getStrings() != null)
            return false;
        if (getChildren() != null ? !getChildren().equals(formula.getChildren()) : formula.getChildren() != null)
            return false;
        // Comparing cachedText makes equality depend on whether resolveText has been called on
        // each side.
        return cachedText != null ? cachedText.equals(formula.cachedText) : formula.cachedText == null;

    }

    public boolean hasNoChildren() {
        return children.isEmpty();
    }

    public ProcessBuilder createProcess() {
        return null;
    }

    /**
     * Uses the same fields as equals, so equal formulas hash alike. The hash changes whenever a
     * list or the cache changes, so a Formula kept in a hash-based set must not be altered.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (getIds() != null ? getIds().hashCode() : 0);
        result = 31 * result + (getStrings() != null ? getStrings().hashCode() : 0);
        result = 31 * result + (getChildren() != null ? getChildren().hashCode() : 0);
        result = 31 * result + (cachedText != null ? cachedText.hashCode() : 0);
        return result;
    }

    private NumberFormatException formatError;
    public StringBuilder text;
    protected StreamTokenizer tokenizer;
    protected BigInteger number;
    protected Buffer createBuffer() {
        return null;
    }
}
