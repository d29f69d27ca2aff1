package app.model;

import app.serial.Deserializer;
import app.serial.MeasureWriter;
import app.serial.ParseException;
import parser.token.NumberToken;
import parser.token.TokenFactory;
import math.expr.token.Token;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * model for array
 */
public class ArrayExpression implements Serializable, Cloneable {

    private ExpressionList[][] array;

    /**
     * constructor using rows column
     *
     * @param rows    row of array
     * @param columns column of array
     */
    public ArrayExpression(int rows, int columns) {
        array = new ExpressionList[rows][columns];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                array[i][j] = new ExpressionList();
            }
        }
    }

    /**
     * Value Map constructor
     *
     * @param valueMap {@link ValueMap} representing {@link ArrayExpression}
     */
    @SuppressWarnings("unchecked")
    public ArrayExpression(ValueMap valueMap) {
        Deserializer deserializer = new Deserializer();
        valueMap.requireKeys("row", "col", "value");
        int row = valueMap.getInt("row"), col = valueMap.getInt("col");
        List array = valueMap.getItems("value");
        ExpressionList[][] matrix = new ExpressionList[row][col];
        for (int i = 0; i < row; i++) {
            if (!(array.get(i) instanceof List)) throw new ParseException(valueMap);
            List<ValueMap> subList = (List<ValueMap>) array.get(i);
            for (int j = 0; j < col; j++) {
                if (!(subList.get(j) instanceof ValueMap)) throw new ParseException(valueMap);
                matrix[i][j] = deserializer.parse(subList.get(j));
            }
        }
        this.array = matrix;
    }

    /**
     * double values subtype constructor for {@code ArrayExpression}
     *
     * @param values double values for array
     */
    public ArrayExpression(double[][] values) {
        this.array = new ExpressionList[values.length][values.length == 0 ? 0 : values[0].length];
        for (int i = 0; i < this.array.length; i++) {
            for (int j = 0; j < this.array[0].length; j++) {
                this.array[i][j] = new ExpressionList(new NumberToken(values[i][j]));
            }
        }
    }

    /**
     * integer values subtype constructor for {@code ArrayExpression}
     *
     * @param values integers
     */
    public ArrayExpression(int[][] values) {
        if (values.length == 0)
            this.array = new ExpressionList[0][0];
        else {
            this.array = new ExpressionList[values.length][values[0].length];
            for (int i = 0; i < this.array.length; i++) {
                for (int j = 0; j < this.array[0].length; j++) {
                    this.array[i][j] = new ExpressionList(new NumberToken(values[i][j]));
                }
            }
        }
    }

    /**
     * ExpressionList subtype constructor for {@code ArrayExpression}
     *
     * @param array    expressions like {@code ExpressionList[][] {new ExpressionList {NumberToken(1)}}}
     * @param noClones with clone values true
     */
    public ArrayExpression(ExpressionList[][] array, boolean noClones) {
        this.array = noClones ? array.clone() : array;
    }

    /**
     * Get {@code ExpressionList} from "row" and "column" index
     *
     * @return expression of {@code ExpressionList }of row, column
     */
    public ExpressionList getCell(int row, int column) {
        return this.array[row][column];
    }

    /**
     * Set cells using {@code List<Token>}
     *
     * @param row              row of cells
     * @param column           column of cells
     * @param expressionTokens tokens
     */
    public void setCellFromList(int row, int column, List<Token> expressionTokens) {
        this.array[row][column] = new ExpressionList(expressionTokens);
    }

    /**
     * set {@code ExpressionList} of {@underline ArrayExpression} for selected row, column
     *
     * @param row        row of {@underline ArrayExpression}
     * @param column     column of {@underline ArrayExpression}
     * @param expression set {@code ExpressionList}
     */
    public void setCell(int row, int column, ExpressionList expression) {
        this.array[row][column] = expression.duplicate();
    }

    /**
     * add new row to {@underline ArrayExpression}, "row instance" using index
     *
     * @param index index of insertion
     * @param row   input row for insertion
     */
    public void insertRow(int index, ExpressionList[] row) {
        ExpressionList[][] workArray = new ExpressionList[array.length + 1][array.length == 0 ? row.length : this.getCols()];
        System.arraycopy(array, 0, workArray, 0, index);
        System.arraycopy(array, index, workArray, index + 1, array.length - index);
        ExpressionList[] copiedRow = new ExpressionList[workArray[0].length];
        System.arraycopy(row, 0, copiedRow, 0, workArray[0].length);
        workArray[index] = copiedRow;
        this.array = workArray;
    }

    /**
     * Copy cells from input {@underline ArrayExpression}
     * </br>accept {@code null} as "no operations"
     * !! duplicates
     *
     * @param arrayExpression input arrayExpression for duplication
     */
    public void copyFrom(ArrayExpression arrayExpression) {

        if (arrayExpression == null)
            return;

        this.array = arrayExpression.array.clone();
        for (int i = 0; i < this.array.length; i++)
            this.array[i] = this.array[i].clone();
    }

    /**
     * fill all cells with single value
     *
     * @param value target value for insertion
     */
    public void fill(ExpressionList value) {
        for (int i = 0; i < this.getRows(); i++) {
            for (int j = 0; j < this.getCols(); j++) {
                this.array[i][j] = value.duplicate();
            }
        }
    }

    public void writeTo(ValueMap valueMap) {
        MeasureWriter mw = new MeasureWriter();
        valueMap.put("row", this.getRows());
        valueMap.put("col", this.getCols());
        // for row
        ArrayList<ArrayList<ValueMap>> array = new ArrayList<>();
        for (int i = 0; i < this.getRows(); i++) {
            ArrayList<ValueMap> row = new ArrayList<>();
            for (int j = 0; j < this.getCols(); j++) {
                ValueMap expressionMap = new ValueMap();
                mw.write(this.getCell(i, j), expressionMap);
                row.add(expressionMap);
            }
            array.add(row);
        }
        valueMap.put("value", array);
    }

    /**
     * Set cells from external source, duplicates externally
     *
     * @param array external expressions
     */
    public void setCells(ExpressionList[][] array) {
        this.array = array.clone();
    }

    /**
     * Get cells reference of this {@underline ArrayExpression}
     * <p>
     * not recommend to mutate
     *
     * @return cells of this ArrayExpression
     */
    public ExpressionList[][] getCells() {
        return array;
    }

    /**
     * row count
     *
     * @return row count
     */
    public int getRowCount() {
        return array.length;
    }

    /**
     * Get cells reference of special row
     * <p>
     * not recommend to mutate
     *
     * @return cells of row
     */
    public ExpressionList[] getRow(int row) {
        return array[row];
    }

    /**
     * remove special row, row instance
     *
     * @param remove index to remove
     */
    public void removeRow(int remove) {
        ExpressionList[][] workArray = new ExpressionList[array.length - 1][this.getCols()];
        System.arraycopy(array, 0, workArray, 0, remove);
        System.arraycopy(array, remove + 1, workArray, remove, array.length - remove - 1);
        array = workArray;
    }

    /**
     * resize cells to the given rows and columns, keeping existing cells
     *
     * @param rows    target rows
     * @param columns target columns
     */
    public void resize(int rows, int columns) {
        int prevRow = this.getRows();
        if (this.getCols() != columns) {
            for (int i = 0; i < prevRow; i++) {
                ExpressionList[] original = array[i];
                array[i] = new ExpressionList[columns];
                for (int j = 0; j < columns; j++) {
                    if (j >= original.length)
                        array[i][j] = new ExpressionList();
                    else
                        array[i][j] = original[j];
                }
            }
        }

        if (rows > this.getRows())
            for (int i = 1; i <= rows - prevRow; i++) {
                ExpressionList[] row = new ExpressionList[columns];
                for (int j = 0; j < row.length; j++) {
                    row[j] = ExpressionList.empty();
                }
                this.insertRow(this.getRows(), row);
            }
        else if (rows < prevRow) {
            while (this.getRows() > rows) {
                this.removeRow(this.getRows() - 1);
            }
        }
    }

    /**
     * replace cell for copy with input parameters
     *
     * @param row        target row
     * @param column     target column
     * @param expression target expression for replace
     */
    public void replaceCell(int row, int column, ExpressionList expression) {
        array[row][column] = expression;
    }

    /**
     * copy base array
     * </br>modify cells not recommended
     *
     * @param arrayExpression
     */
    public void shareFrom(ArrayExpression arrayExpression) {

        if (arrayExpression == null)
            return;

        array = arrayExpression.array;
    }

    /**
     * adopt base array
     * </br>modify cells not recommended
     *
     * @param array
     */
    public void adoptCells(ExpressionList[][] array) {
        this.array = array;
    }

    /**
     * reset all cells
     */
    public void reset() {
        for (ExpressionList[] exps : array) {
            for (ExpressionList exp : exps) {
                exp.setSingle(TokenFactory.createDigitZero());
            }
        }
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    public ExpressionList[][] getCellsRaw() {
        return array;
    }

    public int[] getDimensions() {
        int rowCount = this.getRowCount();
        if (rowCount > 0)
            return new int[]{rowCount, this.getRow(0).length};
        return new int[]{0, 0};
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ArrayExpression)) return false;
        ArrayExpression that = (ArrayExpression) o;
        return Arrays.deepEquals(getCells(), that.getCells());
    }

    public int getRows() {
        return this.getDimensions()[0];
    }

    public int getCols() {
        return this.getDimensions()[1];
    }

    public Size getSize() {
        return new Size(this.getRows(), this.getCols());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(getCells());
    }

    /**
     * not deep copy
     * </br>cells not cloned / cloned lists will reference same cells
     *
     * @return {@code ArrayExpression}
     */
    public ArrayExpression copy() {
        try {
            return (ArrayExpression) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static class Size {
        private final int rows;
        private final int cols;

        public Size(int rows, int cols) {
            this.rows = rows;
            this.cols = cols;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Size)) return false;
            Size size = (Size) o;
            if (rows != size.rows) return false;
            return cols == size.cols;
        }

        @Override
        public int hashCode() {
            int result = rows;
            result = 31 * result + cols;
            return result;
        }
    }

    @Override
    public String toString() {
        return "ArrayExpression{" +
                "array=" + Arrays.deepToString(array) +
                '}';
    }
}
