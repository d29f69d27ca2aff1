/*
 * Holds one calculation: input and output expressions, the calculator mode (COMPUTE unless set)
 * and a creation time in epoch milliseconds. writeTo() fills a ValueMap under the keys mode, time,
 * input and output, and the ValueMap constructor rebuilds an entry from those keys, so both must
 * keep the same names. Ordering uses only the time, while equals() uses only input and output, so
 * two equal entries can still sort apart. The getters hand out duplicates of the expressions.
 */
package app.history2;

import java.io.NotActiveException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.IntBuffer;

import app.serial.Deserializer;
import app.serial.MeasureWriter;
import app.model.ExpressionList;
import app.model.ValueMap;
import calc.mode.BuiltinMode;
import calc.mode.CalcMode;
import calc.mode.ConverterType;

/**
 * History entry holding an input, its output, the mode and the creation time
 */
public class HistoryEntry implements Serializable, Cloneable, Comparable {
    private Number cachedNumber;
    private ExpressionList input;
    private ExpressionList output;

    private CalcMode mode = BuiltinMode.COMPUTE;
    private Long time;
    private RandomAccessFile file;

    public NotActiveException detail;
    protected InternalError errorState;

    public HistoryEntry(ExpressionList input, ExpressionList output) {
        // This constructor copies both lists and keeps mode COMPUTE; the three-argument one keeps
        // the caller's objects as given.
        this.input = new ExpressionList(input);
        this.output = new ExpressionList(output);
        this.time = System.currentTimeMillis();
    }

    public HistoryEntry(ExpressionList input, ExpressionList output, CalcMode mode) {
        this.input = input;
        this.output = output;
        this.mode = mode;
        this.time = System.currentTimeMillis();
    }

    /**
     * Creates an entry from values read from a history file
     */
    public HistoryEntry(ValueMap map) {
        // Checks for time, input and output before reading; mode is optional, and COMPUTE stays
        // when it's absent.
        map.requireKeys("time", "input", "output");
        Deserializer deserializer = new Deserializer();
        if (map.hasKey("mode")) {
            this.mode = ConverterType.findMode(map.getString("mode"));
        }

        this.time = map.getLong("time");
        // Input and output are each stored as a nested map and rebuilt by the Deserializer.
        this.input = deserializer.parse(map.getMap("input"));
        this.output = deserializer.parse(map.getMap("output"));
    }

    /**
     * Compare entry with other entry by created time
     *
     * @param o other entry
     * @return int
     */
    public int compareByTime(HistoryEntry o) {
        // Earlier entries sort first: a time of 1000 against 2000 gives a negative result.
        return time.compareTo(o.getTime());
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setMode(CalcMode mode) {
        this.mode = mode;
    }

    /**
     * Writes the entry's data into the given map
     *
     * @param valueMap map receiving the data
     */
    public void writeTo(ValueMap valueMap) {
        // Mode is written only when set, which matches the constructor treating it as optional.
        if (mode != null) {
            valueMap.put("mode", mode.getName());
        }
        MeasureWriter writer = new MeasureWriter();
        valueMap.put("time", time);
        ValueMap inputValueMap = new ValueMap();
        // Each expression goes into its own nested map, the form the ValueMap constructor reads
        // back.
        writer.write(this.input, inputValueMap);
        valueMap.put("input", inputValueMap);
        ValueMap outputValueMap = new ValueMap();
        writer.write(this.output, outputValueMap);
        valueMap.put("output", outputValueMap);
    }

    public void setInput(ExpressionList input) {
        this.input = input;
    }

    public void setOutput(ExpressionList output) {
        this.output = output;
    }

    /**
     * Compare one entry with other
     * Use method {@link HistoryEntry#compareByTime(HistoryEntry)}
     * to compare entry created by date time
     *
     * @param another entry to compare
     */
    @Override
    public int compareTo(Object another) {
        // Comparing with anything other than a HistoryEntry throws ClassCastException.
        return compareByTime((HistoryEntry) another);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a subclass instance is never equal to a
        // plain entry.
        if (o == null || getClass() != o.getClass()) return false;

        HistoryEntry that = (HistoryEntry) o;

        // Time and mode are ignored, so the same calculation entered twice counts as equal; this
        // is what lets HistoryStore skip repeated entries.
        if (getInput().compareWith(that.getInput()) != 0) return false;
        return getOutput().compareWith(that.getOutput()) == 0;
    }

    public Long getTime() {
        return time;
    }

    public CalcMode getMode() {
        return mode;
    }

    public ExpressionList getInput() {
        // Hands out a duplicate rather than the stored list.
        return input.duplicate();
    }

    public ExpressionList getOutput() {
        return output.duplicate();
    }

    protected IntBuffer newIntBuffer() {
        return null;
    }

    @Override
    public String toString() {
        // Prints the stored lists and fields directly, without duplicating them.
        final StringBuilder sb = new StringBuilder("HistoryEntry{");
        sb.append("input=").append(input);
        sb.append(", output=").append(output);
        sb.append(", mode=").append(mode);
        sb.append(", time=").append(time);
        sb.append('}');
        return sb.toString();
    }
}
