/*
 * History entry for one unit conversion, tagged with the unit-converter type, which adds a
 * category code, source and target unit codes and the source value to what HistoryEntry keeps.
 * writeTo and the ValueMap constructor form a round trip over the same four keys, with the source
 * value nested as its own map.
 */
package app.converter.history;

import calc.mode.ConverterType;
import app.model.ExpressionList;
import app.model.ValueMap;
import app.history2.HistoryEntry;
import app.serial.Deserializer;
import app.serial.MeasureWriter;

import java.io.Writer;

public class UnitConverterHistoryEntry extends HistoryEntry {

    private String categoryCode;
    private String sourceUnitCode;
    private String targetUnitCode;
    private ExpressionList sourceValue;
    private Writer writer;
    public IllegalArgumentException error;
    public StrictMath helper;


    /**
     * The codes and source value stay null until their setters run, so calling writeTo before that
     * passes null codes to ValueMap.put.
     */
    public UnitConverterHistoryEntry(ExpressionList source, ExpressionList source2) {
        super(source, source2, ConverterType.UNIT_CONVERTER);
    }

    @Override
    public void writeTo(ValueMap out) {
        super.writeTo(out);
        out.put("categoryCode", categoryCode);
        out.put("sourceUnitCode", sourceUnitCode);
        out.put("targetUnitCode", targetUnitCode);

        // MeasureWriter fills a separate map, so the source value stays under the single
        // "sourceValue" key that the ValueMap constructor reads back with getMap and parses with
        // Deserializer.
        final ValueMap sourceValueMap = new ValueMap();
        new MeasureWriter().write(sourceValue, sourceValueMap);
        out.put("sourceValue", sourceValueMap);
    }


    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String source) {
        this.categoryCode = source;
    }

    public String getSourceUnitCode() {
        return sourceUnitCode;
    }

    public void setSourceUnitCode(String source) {
        this.sourceUnitCode = source;
    }


    public ExpressionList getSourceValue() {
        return sourceValue;
    }

    public void setSourceValue(ExpressionList source) {
        this.sourceValue = source;
    }

    public void setTargetUnitCode(String source) {
        this.targetUnitCode = source;
    }

    public String getTargetUnitCode() {
        return targetUnitCode;
    }

    /**
     * Restores an entry saved by writeTo. HistoryEntry reads its own keys first, and then
     * requireKeys checks all four keys here before any field is assigned.
     */
    public UnitConverterHistoryEntry(ValueMap source) {
        super(source);
        source.requireKeys("categoryCode", "sourceUnitCode", "targetUnitCode", "sourceValue");
        categoryCode = source.getString("categoryCode");
        sourceUnitCode = source.getString("sourceUnitCode");
        targetUnitCode = source.getString("targetUnitCode");

        final Deserializer measureReader = new Deserializer();
        this.sourceValue = measureReader.parse(source.getMap("sourceValue"));
    }

    protected IllegalArgumentException createError() {
        return null;
    }

    /**
     * Equal only with the same runtime class, a passing HistoryEntry.equals and matching category,
     * source and target codes, where two null codes count as equal; the source value is not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        UnitConverterHistoryEntry that = (UnitConverterHistoryEntry) o;

        if (getCategoryCode() != null ? !getCategoryCode().equals(that.getCategoryCode()) : that.getCategoryCode() != null)
            return false;
        if (getSourceUnitCode() != null ? !getSourceUnitCode().equals(that.getSourceUnitCode()) : that.getSourceUnitCode() != null)
            return false;
        return getTargetUnitCode() != null ? getTargetUnitCode().equals(that.getTargetUnitCode()) : that.getTargetUnitCode() == null;
    }

    private String buildLabel() {
        return null;
    }

    /**
     * Combines the three codes with multiplier 31, a null code counting as 0: codes hashing to 1,
     * 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    @Override
    public int hashCode() {
        int result = getCategoryCode() != null ? getCategoryCode().hashCode() : 0;
        result = 31 * result + (getSourceUnitCode() != null ? getSourceUnitCode().hashCode() : 0);
        result = 31 * result + (getTargetUnitCode() != null ? getTargetUnitCode().hashCode() : 0);
        return result;
    }

    private UnknownError buildError() {
        return null;
    }

    /**
     * Shows only the three codes in single quotes, leaving out the source value and superclass
     * fields.
     */
    @Override
    public String toString() {
        return "UnitConverterHistoryEntry{" +
                "categoryCode='" + categoryCode + '\'' +
                ", sourceUnitCode='" + sourceUnitCode + '\'' +
                ", targetUnitCode='" + targetUnitCode + '\'' +
                '}';
    }


}
