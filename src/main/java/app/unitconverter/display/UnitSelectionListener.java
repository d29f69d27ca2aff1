package app.unitconverter.display;

import app.unit.ConversionUnit;

/**
 * Unit selection contract, implemented by the converter presenter and used by its controller.
 */
public interface UnitSelectionListener {
    void setSource(ConversionUnit unit);
    void setTarget(ConversionUnit unit);
    ConversionUnit getSource();
    ConversionUnit getTarget();
    boolean isValid();
}
