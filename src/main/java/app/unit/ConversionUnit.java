/*
 * Describes one measurable unit: its code, its category, ordering fields, the string resource ids
 * of its name and symbol, and a converter class with a factor in text form. The name and symbol
 * are looked up in Android resources on first request and cached. The converter is created by
 * reflection on first use and given the parsed factor. equals and hashCode compare almost every
 * field and call getConverter, so they build the converter and need code, converterType and
 * category to be non-null.
 */
package app.unit;

import android.content.Context;

import app.converter.util.StringUtils;
import app.units.Measure;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.CharBuffer;

public class ConversionUnit implements Serializable, Cloneable {

    private String localName;
    private String symbol;
    private Measure converter;
    /**
     * Holds the string resource id that loadSymbol passes to getString.
     */
    private int scale;
    private int sortIndex;
    private Category category;
    private boolean historicalUnit = false;
    private int logicalOrder;
    private String code;
    /**
     * Decimal factor kept as text; getConverter trims it and parses it with BigDecimal when it
     * creates the converter.
     */
    private String factor;
    /**
     * Holds the string resource id that getName passes to getString.
     */
    private int precision;
    private Class<? extends Measure> converterType;

    private void setConverter(Measure converter) {
        this.converter = converter;
    }

    /**
     * The first lookup is cached in symbol, so later calls ignore the context; a missing resource
     * throws Resources.NotFoundException to the caller.
     */
    private String loadSymbol(Context context) {
        if (this.symbol == null) {
            symbol = context.getResources().getString(getScale());
        }
        return symbol;
    }

    public String getSymbol(Context context) {
        return loadSymbol(context);
    }

    public void setLogicalOrder(int logicalOrder) {
        this.logicalOrder = logicalOrder;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setConverterType(Class<? extends Measure> converterType) {
        this.converterType = converterType;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public int getLogicalOrder() {
        return logicalOrder;
    }

    public Category getCategory() {
        return category;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isHistoricalUnit() {
        return historicalUnit;
    }

    /**
     * Creates the converter once, which needs converterType to have a no-argument constructor. Any
     * exception from instantiation is swallowed and leaves converter null, so a later call tries
     * again.
     */
    public Measure getConverter() {
        if (this.converter == null) {
            try {
                setConverter(converterType.newInstance());
            } catch (Exception ignored) {
            }
            // The factor is applied only when the converter is created, so setFactor after the
            // first getConverter does not reach it; " 0.3048 " is trimmed and parsed as 0.3048,
            // and non-numeric text throws NumberFormatException.
            if (StringUtils.isNotEmpty(this.factor)) {
                converter.setFactor(new BigDecimal(factor.trim()));
            }
        }
        return converter;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public int getPrecision() {
        return precision;
    }

    /**
     * If the resource lookup fails, the exception message is cached as the name. If that message
     * is null, nothing is cached and the next call tries again.
     */
    public String getName(Context context) {
        if (this.localName == null) {
            try {
                localName = context.getResources().getString(getPrecision());
            } catch (Exception ex) {
                localName = ex.getMessage();
            }
        }

        return localName;
    }

    public void setHistoricalUnit(boolean historicalUnit) {
        this.historicalUnit = historicalUnit;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    private int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConversionUnit unit = (ConversionUnit) o;

        if (getLogicalOrder() != unit.getLogicalOrder()) {
            return false;
        }
        if (isHistoricalUnit() != unit.isHistoricalUnit()) {
            return false;
        }
        if (getSortIndex() != unit.getSortIndex()) {
            return false;
        }
        if (getPrecision() != unit.getPrecision()) {
            return false;
        }
        if (getScale() != unit.getScale()) {
            return false;
        }
        if (!getCode().equals(unit.getCode())) {
            return false;
        }
        if (!converterType.equals(unit.converterType)) {
            return false;
        }
        // Calling getConverter on both sides creates their converters if needed.
        if (!getConverter().equals(unit.getConverter())) {
            return false;
        }
        if (factor != null ? !factor.equals(unit.factor) : unit.factor != null) {
            return false;
        }
        if (localName != null ? !localName.equals(unit.localName) : unit.localName != null) {
            return false;
        }
        if (symbol != null ? !symbol.equals(unit.symbol) : unit.symbol != null) {
            return false;
        }
        // Category does not override equals, so this requires the very same Category instance.
        return getCategory().equals(unit.getCategory());

    }

    /**
     * Shallow copy: the category, the converter and the strings are shared with the original.
     */
    public ConversionUnit copy() {
        try {
            return (ConversionUnit) super.clone();
        } catch (CloneNotSupportedException ex) {
            return new ConversionUnit();
        }
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, multiplying by 31 at each step, so equal
        // units get equal hashes. The converter and the category are hashed through their own
        // hashCode.
        int result = getCode().hashCode();
        result = 31 * result + converterType.hashCode();
        result = 31 * result + getConverter().hashCode();
        result = 31 * result + getLogicalOrder();
        result = 31 * result + (factor != null ? factor.hashCode() : 0);
        result = 31 * result + (isHistoricalUnit() ? 1 : 0);
        result = 31 * result + getSortIndex();
        result = 31 * result + (localName != null ? localName.hashCode() : 0);
        result = 31 * result + getPrecision();
        result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
        result = 31 * result + getScale();
        result = 31 * result + getCategory().hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ConversionUnit{" +
                "code='" + code + '\'' +
                ", logicalOrder=" + logicalOrder +
                ", factor='" + factor + '\'' +
                ", historicalUnit=" + historicalUnit +
                ", name='" + localName + '\'' +
                ", symbol='" + symbol + '\'' +
                ", category=" + category +
                '}';
    }

    protected FileInputStream stream;
    public StringBuffer buffer;
    private CharBuffer charBuffer;
    private OutputStream createOutputStream() {
        return null;
    }

    private InterruptedException createInterruptedError(){
        return null;
    }

}
