package app.settings;

/**
 * Digits shown in each exponential number format.
 */
public interface PrecisionSettings {
    int getEngDigits();

    int getFixedDigits();

    int getSciDigits();
}
