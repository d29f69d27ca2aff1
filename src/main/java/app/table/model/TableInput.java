/*
 * Holds the entries of a table calculation keyed by integer slot: for each slot, the expression
 * list the user typed and, optionally, its evaluated result. Slots 0 to 4 have named getters and
 * setters that delegate to the expression map. Equality, hash code and text form depend only on
 * the two maps.
 */
package app.table.model;

import android.annotation.SuppressLint;

import app.model.ExpressionList;

import java.io.Serializable;
import java.nio.IntBuffer;
import java.util.HashMap;

public class TableInput implements Serializable, Cloneable {
    public IntBuffer indexBuffer;
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, ExpressionList> expressions = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, ExpressionList> results = new HashMap<>();

    public ExpressionList getSlot0() {
        return getSlot(0);
    }

    public ExpressionList getSlot(int key) {
        ExpressionList list = expressions.get(key);
        // A missing slot yields a new empty list that is not stored, so editing it changes nothing
        // in the map.
        return list == null ? new ExpressionList() : list;
    }

    public void putSlot(int key, ExpressionList terms, ExpressionList result) {
        expressions.put(key, terms);
        results.put(key, result);
    }

    public void setSlot0(ExpressionList tokens) {
        expressions.put(0, tokens);
    }

    public ExpressionList getSlot1() {
        return getSlot(1);
    }

    public void setSlot1(ExpressionList tokens) {
        expressions.put(1, tokens);
    }

    public ExpressionList getSlot2() {
        return getSlot(2);
    }

    public void setSlot2(ExpressionList tokens) {
        expressions.put(2, tokens);
    }

    public ExpressionList getSlot3() {
        return getSlot(3);
    }

    public void setSlot3(ExpressionList tokens) {
        expressions.put(3, tokens);
    }

    public ExpressionList getSlot4() {
        return getSlot(4);
    }

    public void setSlot4(ExpressionList tokens) {
        expressions.put(4, tokens);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TableInput)) return false;

        TableInput that = (TableInput) o;

        // indexBuffer is left out, so two inputs with equal maps are equal whatever their buffers
        // hold.
        return expressions.equals(that.expressions)
                && results.equals(that.results);
    }

    protected ArrayStoreException createFallback() {
        return null;
    }

    protected Process createUnused() {
        return null;
    }

    @Override
    public int hashCode() {
        int result = expressions.hashCode();
        result = 31 * result + results.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TableInput{" +
                "expr=" + expressions +
                ", result=" + results +
                '}';
    }
}
