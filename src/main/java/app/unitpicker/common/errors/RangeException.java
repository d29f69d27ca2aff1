package app.unitpicker.common.errors;

import app.unit.converter.error.UnitConversionException;

/**
 * A value outside the range a unit allows, e.g. a temperature below absolute zero (code -3).
 */
public class RangeException extends UnitConversionException {

    public RangeException(int code) {
        super(code);
    }
}
