/*
 * Builds table layouts for matrices and vectors. parseMatrixNode is the entry point and handles
 * three cases. Matrix and vector variables are laid out from the cell expressions stored in their
 * MatrixObject. Matrix and vector functions are laid out by cutting nested row and cell groups out
 * of the token list. Any other token becomes a single view. Both table builders wrap each cell in
 * a padded box, each row in a RowBox and the rows in a TableBox, then place the table between
 * bracket views in a plain LayoutBox added to the caller's list.
 */
package math.layout.view;

import app.formula.convert.ExprTokens;
import app.matrix.MatrixObject;
import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.parser.ExpressionParser;
import app.parser.ViewFactory;
import math.layout.parse.ParseContext;
import calc.parser.TokenType;
import app.engine.token.function.Function;
import app.engine.token.function.MatrixFunction;
import math.expr.token.StringToken;
import math.expr.token.Token;

import java.util.ArrayList;

public class MatrixView extends LayoutBox
{
    // ================================
    // Construction
    // ================================
    public MatrixView(ParseContext context, ArrayList<LayoutElement> children)
    {
        super(context, children);
    }

    /**
     * Row and column counts come from the MatrixFunction, not from the tokens, so the token groups
     * must hold at least that many rows and cells.
     */
    private static int parseMatrixRows(ParseContext context, ExpressionList tokens, ArrayList<LayoutElement> list, Function function, int index)
    {
        ArrayList<LayoutElement> rowsList = new ArrayList<>();
        MatrixFunction mfunc = (MatrixFunction) function;

        // Get matrix contents
        ExpressionList matrixTerms = ExprTokens.extractGroupForward(tokens, index + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);

        // Parse matrix rows
        int cursor = 1;
        // cursor walks the row groups inside the matrix group, and cellCursor walks the cell
        // groups inside each row. Both start at 1, past the opening delimiter, and skip one
        // separator after each group. For example, a first cell of 3 tokens puts the second cell
        // at 1+3+1=5.
        for (int i = 0; i < mfunc.getRowCount(); i++)
        {
            ExpressionList rowTerms = ExprTokens.extractGroupForward(matrixTerms, cursor, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
            cursor += rowTerms.size() + 1;

            ArrayList<LayoutElement> cellsList = new ArrayList<>();
            int cellCursor = 1;
            for (int j = 0; j < mfunc.getColumnCount(); j++)
            {
                ExpressionList cellTerms = ExprTokens.extractGroupForward(rowTerms, cellCursor, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
                cellCursor += cellTerms.size() + 1;

                final LayoutBox cellBox = new LayoutBox(context, ExpressionParser.parseTokens(context, cellTerms));
                cellBox.setLayoutParams(new SpacingRule.Padding(-2, -2));
                // The decorator uses the box's font size when it runs. It gives each cell
                // MATRIX_COLUMN_PADDING on the left and right and VERT_TERM_PADDING on the top and
                // bottom.
                cellBox.setDecorator(new NodeDecorator()
                {
                    @Override
                    public void decorate(LayoutElement node)
                    {
                        LayoutBox thisBox = (LayoutBox) node;
                        int horPadding = thisBox.getContext().getMetric(ParseContext.Metric.MATRIX_COLUMN_PADDING, node.getFontSize());
                        int vertPadding = thisBox.getContext().getMetric(ParseContext.Metric.VERT_TERM_PADDING, node.getFontSize());
                        thisBox.setPadding(horPadding, vertPadding, horPadding, vertPadding);
                    }
                });

                cellsList.add(cellBox);
            }

            // Create row box
            RowBox rowBox = new RowBox(context, cellsList);
            rowBox.setLayoutParams(new SpacingRule.Padding(-2, -2));

            rowsList.add(rowBox);
        }

        // Create table box
        TableBox tableBox = new TableBox(context, rowsList);

        // Create children
        ArrayList<LayoutElement> children = new ArrayList<>();

        SymbolNode bracketOpen;
        // Matrix functions get square brackets and vector functions get parentheses. Any other
        // function type throws here, after the table is built but before anything is added to the
        // list.
        if (function.getType() == TokenType.FUN_MATRIX)
        {
            // Open/close brackets for matrix
            bracketOpen = ViewFactory.createLeftBracket(context, matrixTerms.get(0));
        }
        else if (function.getType() == TokenType.FUN_VECTOR)
        {
            // Open/close brackets for vector
            bracketOpen = ViewFactory.createLeftParen(context, matrixTerms.get(0));
        }
        else
        {
            throw new RuntimeException("Can't create matrix view with type " + function.getType());
        }

        children.add(bracketOpen);
        children.add(tableBox);
        SymbolNode bracketClose;
        // Only the matrix and vector types get this far, so the else branch is the vector case.
        if (function.getType() == TokenType.FUN_MATRIX)
        {
            // Open/close brackets for matrix
            bracketClose = ViewFactory.createRightBracket(context, matrixTerms.get(matrixTerms.size() - 1));
            children.add(bracketClose);
        }
        else
        {
            // Open/close brackets for vector
            bracketClose = ViewFactory.createRightParen(context, matrixTerms.get(matrixTerms.size() - 1));
            children.add(bracketClose);
        }

        // Add to layout
        LayoutBox matrixBox = new LayoutBox(context, children);
        // The returned index + group size is the index of the group's closing bracket, because the
        // group starts at index + 1.
        list.add(matrixBox);

        // Calc total length
        return index + matrixTerms.size();
    }

    /**
     * Each cast relies on the token's type. Variable types must be MatrixObject instances, and
     * function types must be Function instances that are also MatrixFunction for parseMatrixRows.
     */
    public static int parseMatrixNode(ParseContext context, ExpressionList tokenList, ArrayList<LayoutElement> layoutList, Token token, int index)
    {
        switch (token.getType())
        {
            case VAR_MATRIX:
            case VAR_VECTOR:
                return parseVectorMatrix(context, layoutList, (MatrixObject) token, index);

            case FUN_MATRIX:
            case FUN_VECTOR:
                return parseMatrixRows(context, tokenList, layoutList, (Function) token, index);

            default:
                // Any other type produces one view and consumes no further tokens, so the index
                // comes back unchanged.
                layoutList.add(ViewFactory.createView(context, token));
                return index;
        }
    }

    /**
     * Reads cells straight from the stored ArrayExpression by row and column count, so no tokens
     * past the current one are consumed and the index is returned as given.
     */
    private static int parseVectorMatrix(ParseContext context, ArrayList<LayoutElement> list, MatrixObject m, int index)
    {
        ArrayList<LayoutElement> rowsList = new ArrayList<>();
        ArrayExpression matrix = m.getMatrix();

        for (int i = 0; i < m.getRows(); i++)
        {
            ExpressionList[] row = matrix.getRow(i);

            ArrayList<LayoutElement> cellsList = new ArrayList<>();
            for (int j = 0; j < m.getColumns(); j++)
            {
                ExpressionList cellExpr = row[j];

                // Create cell
                final LayoutBox cellBox = new LayoutBox(context, ExpressionParser.parseTokens(context, cellExpr));
                cellBox.setLayoutParams(new SpacingRule.Padding(-2, -2));
                // Only cells with at least one child get the padding decorator, so an empty cell
                // keeps the box's default padding.
                if (cellBox.getChildCount() > 0)
                {
                    cellBox.setDecorator(new NodeDecorator()
                    {
                        @Override
                        public void decorate(LayoutElement node)
                        {
                            LayoutBox thisBox = (LayoutBox) node;
                            int horPadding = thisBox.getContext().getMetric(ParseContext.Metric.MATRIX_COLUMN_PADDING, node.getFontSize());
                            int vertPadding = thisBox.getContext().getMetric(ParseContext.Metric.VERT_TERM_PADDING, node.getFontSize());
                            thisBox.setPadding(horPadding, vertPadding, horPadding, vertPadding);
                        }
                    });
                }

                cellsList.add(cellBox);
            }

            // Create row box
            RowBox rowBox = new RowBox(context, cellsList);
            rowBox.setLayoutParams(new SpacingRule.Padding(-2, -2));

            rowsList.add(rowBox);
        }

        // Create table box
        TableBox tableBox = new TableBox(context, rowsList);

        // Create children
        ArrayList<LayoutElement> children = new ArrayList<>();

        // Open/close brackets for matrix
        SymbolNode bracketOpen = ViewFactory.createLeftBracket(context, new StringToken("["));
        // Both bracket views are made from the same string token; the side comes from the factory
        // method that is called.
        children.add(bracketOpen);
        children.add(tableBox);
        SymbolNode bracketClose = ViewFactory.createRightBracket(context, new StringToken("["));
        children.add(bracketClose);

        // Add to layout
        LayoutBox matrixBox = new LayoutBox(context, children);
        list.add(matrixBox);

        // Calc total length
        return index;
    }

    /**
     * Calls super.layout first, then sets equal top and bottom padding from VERT_TERM_PADDING at
     * the current font size, keeping the left and right padding.
     */
    @Override
    public void layout()
    {
        super.layout();

        // Add vertical padding
        int vertPadding = context.getMetric(ParseContext.Metric.VERT_TERM_PADDING, getFontSize());
        setPadding(getPaddingLeft(), vertPadding, getPaddingRight(), vertPadding);
    }
}
