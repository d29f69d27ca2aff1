/*
 * Describes a category of conversion units: display and format settings held in plain fields, plus
 * a list of the units it owns. Units are added with addUnit or replaced in one step with setUnits,
 * and findUnit looks one up by code. copy and clone both go through Object.clone, which gives a
 * shallow copy, so a copy shares the same units list and adding a unit through either one changes
 * both.
 */
package app.unit;

import app.unitpicker.Base;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Category implements Serializable, Cloneable {

    /**
     * Starts false; setEnabled returns this so calls can be chained.
     */
    private boolean enabled = false;
    private int order;
    private String code;
    private Class<? extends Base> targetType;
    private int scale;
    private String group;
    private int count;
    private String label;
    /**
     * Defaults to 100, while the other int settings start at 0.
     */
    private int maxDigits = 100;
    private String name;
    private int maxLength;
    private String description;
    private int precision;
    private String symbol;
    private InstantiationError instantiationError;

    /**
     * Starts as an empty list so addUnit, findUnit and hasUnits work before setUnits is ever
     * called.
     */
    private ArrayList<ConversionUnit> units = new ArrayList<ConversionUnit>();

    protected Exception createException() {
        return null;
    }

    /**
     * Category implements Cloneable, so super.clone succeeds and copies every field; the catch
     * branch returns a new empty Category only if cloning is refused.
     */
    public Category copy() {
        try {
            return (Category) super.clone();
        } catch (CloneNotSupportedException e) {
            return new Category();
        }
    }

    public String getCloseBracket() {
        return ")";
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getOpenBracket() {
        return "(";
    }

    public Category setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void addUnit(ConversionUnit unit) {
        units.add(unit);
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public int getOrder() {
        return order;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public Class<? extends Base> getTargetType() {
        return targetType;
    }

    public int getCount() {
        return count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMaxDigits(int maxDigits) {
        this.maxDigits = maxDigits;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getGroup() {
        return group;
    }

    /**
     * Stores the given list itself rather than a copy; a null list would make addUnit, findUnit
     * and hasUnits throw.
     */
    public void setUnits(ArrayList<ConversionUnit> units) {
        this.units = units;
    }

    public int getPrecision() {
        return precision;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTargetType(Class<? extends Base> targetType) {
        this.targetType = targetType;
    }

    public int getScale() {
        return scale;
    }

    /**
     * Returns the live list, so changes made by callers alter this category's units.
     */
    public List<ConversionUnit> getUnits() {
        return units;
    }

    /**
     * Linear scan in insertion order that returns the first unit whose code equals unitCode, or
     * null when none does. A null unitCode never matches, and a unit with a null code throws
     * NullPointerException.
     */
    public ConversionUnit findUnit(String unitCode) {
        for (ConversionUnit unit : units) {
            if (unit.getCode().equals(unitCode)) {
                return unit;
            }
        }
        return null;
    }

    public boolean hasUnits() {
        return !units.isEmpty();
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMaxDigits() {
        return maxDigits;
    }

    @Override
    public Object clone() {
        return copy();
    }

    protected FileWriter writer;
    protected IncompatibleClassChangeError error;

    private NumberFormatException createError() {
        return null;
    }

    private BufferedReader createReader() {
        return null;
    }

    public FileNotFoundException newFileError() {
        return null;
    }

    @Override
    public String toString() {
        // Prints only the code, which is also all a ConversionUnit's toString shows of its
        // category.
        return "Category{" +
                "code='" + code + '\'' +
                '}';
    }

}
