/*
 * Extends Base with a name and three exception fields; both getters return null and read none of
 * the fields.
 */
package app.model2;

import app.unitpicker.Base;

public class ShortBooleanRecord extends Base {
    private String name;
    public ClassNotFoundException classError;
    private ArithmeticException arithmeticError;
    public NegativeArraySizeException negativeSize;

    protected Short getShort() {
        return null;
    }

    public Boolean getBoolean() {
        return null;
    }
}
