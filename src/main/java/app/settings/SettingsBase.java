package app.settings;

/**
 * The display setting that the S⇔D key of a solver result toggles: results as fractions (exact)
 * or as decimals.
 */
public interface SettingsBase {
    boolean isFractionMode();

    void setFractionMode(boolean fractionMode);
}
