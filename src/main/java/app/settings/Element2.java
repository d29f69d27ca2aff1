package app.settings;

import app.format.DecimalFormatType;

/**
 * The display settings a result is laid out with: the number format and its digits.
 */
public interface Element2 extends PrecisionSettings {
    DecimalFormatType getSettings();
}
