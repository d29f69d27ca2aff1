package app.unit.converter.error;

/**
 * A value that a unit conversion cannot take; {@link #getCode()} tells which rule it breaks.
 */
public class UnitConversionException extends RuntimeException {

    private final int code;

    public UnitConversionException(int code) {
        super("Unit conversion error " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
