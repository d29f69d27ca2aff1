package com.pelritra.parse.base;

import com.pelritra.parse.TexParser;
import com.pelritra.parse.tabular.ColumnSpecs;

public class ScopeState {
    private TexParser parser;
    private ScopeState parent;
    private int rowStart = -1;
    private ColumnSpecs columns = null;

    private ScopeState() {
    }

    /**
     * Create a new ScopeState to track command mode within a scope.
     *
     * @param parent the parent scope
     * @param parser the current parser
     */
    public ScopeState(ScopeState parent, TexParser parser) {
        this();
        this.parent = parent;
        this.parser = parser;
    }

    public ScopeState(TexParser parser) {
        this(null, parser);
    }

    private void checkAlignMode(int mode) {
        switch (mode) {
            case -1:
            case 0:
            case 1:
                break;
            default:
                throw new IllegalArgumentException(String.format("Invalid argument '%d' for setAlignMode(int)", mode));
        }
    }

    private void checkRowMode(int mode) {
        switch (mode) {
            case -1:
            case 0:
            case 1:
                break;
            default:
                throw new IllegalArgumentException(String.format("Invalid argument '%d' for setStartRowMode(int)", mode));

        }
        if (mode == 1) {
            resetRowStart();
            checkColumnMode(1);
        }
    }

    private void checkColumnMode(int mode) {
        switch (mode) {
            case -1:
            case 0:
                break;

            case 1:
                advanceRowStart();
                break;
            default:
                throw new IllegalArgumentException(
                        String.format("Invalid argument '%d' for setStartColumnMode(int)", mode));
        }
    }

    private void resetRowStart() {
        this.rowStart = 0;
    }

    private void advanceRowStart() {
        this.rowStart = getRowStart() + 1;
    }

    /**
     * Get value for a character in a scope.
     *
     * @param symbol the unicode value to check alignment on
     * @return The calculated alignment value
     */
    public int alignmentOf(char symbol) {
        return parent == null ? parser.classOf(symbol) : parent.alignmentOf(symbol);
    }

    /**
     * Prepare to lay out a new table.
     */
    public void beginTable() {
        checkAlignMode(1);
        beginRow();
    }

    /**
     * Set the column specs for this scope.
     *
     * @param columns the ColumnSpecs
     */
    public void setColumns(ColumnSpecs columns) {
        this.columns = columns;
    }

    /**
     * Begin a new row.
     */
    public void beginRow() {
        checkRowMode(1);
        beginColumn();
        resetRowStart();
    }


    /**
     * Begin a new column.
     */
    public void beginColumn() {
        checkColumnMode(1);
    }

    /**
     * Get the current column position in the row, taken from the parent scope when not set here.
     *
     * @return the current column position
     */
    public int getRowStart() {
        return rowStart == -1 ? (parent == null ? 0 : parent.getRowStart()) : rowStart;
    }

    public ColumnSpecs getColumns() {
        return columns == null ? (parent == null ? null : parent.getColumns()) : columns;
    }

    public ScopeState getParent() {
        return parent;
    }
}
