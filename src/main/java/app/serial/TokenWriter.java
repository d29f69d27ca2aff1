package app.serial;

import app.model.ExpressionList;

/**
 * Basic interface for serializing expression tokens.
 * Instances should write tokens to the field data using whatever serialization strategy they want.
 * The serialized tokens will appear somewhere in the result.
 */
public interface TokenWriter<O> {

    /**
     * Fills result in place. MeasureWriter always returns true.
     */
    boolean write(ExpressionList items, O result);

}
