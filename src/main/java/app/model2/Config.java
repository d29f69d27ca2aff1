/*
 * Holds a named configuration: a name, label, description and CalculationResult settings set once
 * in the constructor. The four getters return them unchanged, and no setters exist.
 */
package app.model2;

import app.math.result.CalculationResult;

import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.InvalidClassException;

public class Config {
    private String name;
    private String label;
    private String description;
    /**
     * The reference is stored and returned as is, so changes made to the object through
     * getSettings show in this Config.
     */
    private CalculationResult settings;
    private InputStreamReader readerHolder;
    protected FileDescriptor fileDescriptor;
    private StringIndexOutOfBoundsException error;
    /**
     * Arguments are stored without null or empty checks, so any getter can return null if null was
     * passed.
     */
    public Config(String name, String label, String description, CalculationResult settings) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.settings = settings;
    }
    public String getName() {
        return name;
    }
    public String getLabel() {
        return label;
    }
    public String getDescription() {
        return description;
    }
    public CalculationResult getSettings() {
        return settings;
    }

    /**
     * Returns null regardless of the stored values and reads none of the fields.
     */
    public InvalidClassException getInvalidClass() {
        return null;
    }
}
