/*
 * Converts formulas between token lists, display text, JsonBuilder text and symbolic engine
 * expression trees. processFormula is the main pipeline: it validates a copy, rewrites time units,
 * expands matrix and vector functions into matrix objects, applies the evaluation config and
 * finishes the list. It then finalizes the Function tokens in the caller's list. Text is parsed by
 * FormulaFactory's parser. Rendering either formats a parsed AST under a config or joins per-token
 * strings, and engine trees are printed in linear form and reparsed as tokens.
 */
package app.formula.convert;

import app.model.ArrayExpression;
import app.model.ExpressionList;
import app.model.ValueMap;
import app.model.core.json.JsonBuilder;
import app.engine.eval.NumberConverter;
import math.config.EvaluateConfig;
import calc.ops.Radix;
import app.engine.eval.rules.AstParser;
import calc.parser.TokenType;
import math.expr.token.Token;
import app.math.token.BracketToken;
import app.engine.token.function.Function;
import app.engine.token.function.MatrixFunction;
import app.matrix.MatrixObject;
import app.matrix.MatrixVariable;
import app.matrix.MatrixVariables;
import parser.token.NumberToken;
import calc.vector.MatrixBuilder;
import app.serial.Deserializer;
import app.serial.MeasureWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.interfaces.IExpr;

/**
 * Converts between token lists and their string and serialized forms.
 */
public class FormulaConverter {

    /**
     * Normalize token list (validation, format of numbers).
     * New list will be returned.
     */
    public static ExpressionList processFormula(ExpressionList elements, EvaluateConfig config, boolean validate) {
        // Processing runs on a copy, while finalizeBlocks afterwards receives the caller's
        // original list, not the returned one.
        ExpressionList copy = NumberConverter.copyList(new ExpressionList(elements));
        NumberConverter.validate(copy);
        // Time units are rewritten before matrices are expanded, and the config is applied to the
        // expanded list.
        ExpressionList list = NumberConverter.applyConfig(expandMatrices(normalize(copy), validate), config);
        list = NumberConverter.finish(list);
        finalizeBlocks(elements);
        return list;
    }

    /**
     * Expand all matrices and replace them with a MatrixObject.
     */
    public static ExpressionList expandMatrices(ExpressionList list, boolean validate) {
        ExpressionList prepared = new ExpressionList();
        for (int i = 0, length = list.size(); i < length; i++) {
            Token token = list.get(i);
            if (token.getType() == TokenType.FUN_MATRIX || token.getType() == TokenType.FUN_VECTOR) {
                List<List<ExpressionList>> rows = new ArrayList<>();
                // The token after a matrix or vector function is expected to open its group, and
                // the closing type comes from BracketToken.closingFor. Inside that group, each row
                // and each cell is a term group.
                TokenType openType = list.get(i + 1).getType();
                TokenType closeType = BracketToken.closingFor(openType);
                ExpressionList rowList = ExprTokens.extractGroupForward(list, i + 1, openType, closeType);
                int rowIndex = 1;
                do {
                    List<ExpressionList> row = new ArrayList<>();
                    rows.add(row);
                    ExpressionList columnList = ExprTokens.extractGroupForward(rowList, rowIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
                    int columnIndex = 1;
                    // The do-while loops read at least one row and one cell. Each index starts at
                    // 1 inside its enclosing group and advances by the size of the group just read
                    // plus one.
                    do {
                        ExpressionList term = ExprTokens.extractGroupForward(columnList, columnIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
                        row.add(term);
                        columnIndex += term.size() + 1;
                    } while (columnIndex < columnList.size());
                    rowIndex += columnList.size() + 1;
                } while (rowIndex < rowList.size());

                // The width comes from the first row and is recorded on the function token
                // together with the row count.
                ExpressionList[][] array = new ExpressionList[rows.size()][rows.get(0).size()];
                ((MatrixFunction) token).setRows(rows.size());
                ((MatrixFunction) token).setColumns(rows.get(0).size());

                for (int row = 0; row < rows.size(); row++) {
                    for (int column = 0; column < rows.get(0).size(); column++) {
                        ExpressionList term = rows.get(row).get(column);
                        if (validate) {
                            // Cells are reparsed only when validation is requested.
                            term = AstParser.reparse(term);
                        }
                        array[row][column] = term;
                    }
                }

                switch (token.getType()) {
                    case FUN_MATRIX:
                        MatrixObject matrix = MatrixVariables.fromElements(array);
                        prepared.add(matrix);
                        break;
                    case FUN_VECTOR:
                        MatrixObject vector = MatrixBuilder.ofCells(array);
                        prepared.add(vector);
                        break;
                }

                // skip the function token and its group (the loop adds one)
                i += rowList.size();
            } else {
                // Every cell of an existing matrix variable is reparsed in place, whatever
                // validate says, using the data's row count and the variable's column count. The
                // variable is then kept as it is.
                if (token instanceof MatrixVariable) {
                    MatrixVariable matrix = ((MatrixVariable) token);

                    ArrayExpression data = matrix.getMatrix();
                    for (int row = 0; row < data.getRows(); row++) {
                        for (int column = 0; column < matrix.getColumns(); column++) {
                            data.replaceCell(row, column, AstParser.reparse(data.getCell(row, column)));
                        }
                    }
                }
                prepared.add(token);
            }
        }
        return prepared;
    }

    public static ExpressionList parse(String value) {
        return parse(value, Radix.DECIMAL);
    }

    public static ExpressionList parse(String value, Radix format) {
        return FormulaFactory.createParser(value, format).parse();
    }

    public static ExpressionList parse(String value, Radix format, boolean mathMode) {
        return FormulaFactory.createParser(value, format).parse(mathMode);
    }

    /**
     * The tree is printed to linear text and then parsed in decimal radix.
     */
    public static ExpressionList fromTree(IExpr node) {
        return parse(serializeTree(node));
    }

    public static String serialize(ArrayExpression matrix) {
        // The matrix writes itself into a ValueMap, which JsonBuilder turns into text.
        ValueMap map = new ValueMap();
        matrix.writeTo(map);
        return new JsonBuilder(map).toString();
    }

    public static String render(ExpressionList tokens) {
        // Uses a default EvaluateConfig, so the output matches renderConfigured under default
        // settings.
        return renderConfigured(tokens, EvaluateConfig.createDefault());
    }

    public static String renderWithFormat(ExpressionList tokens, Radix numberFormat) {
        StringBuilder result = new StringBuilder();
        // Numbers are written in the given radix and other tokens as display strings, with nothing
        // between tokens.
        for (int i = 0, length = tokens.size(); i < length; i++) {
            Token token = tokens.get(i);
            if (token instanceof NumberToken) {
                result.append(((NumberToken) token).toRadixString(numberFormat));
            } else {
                result.append(token.toDisplayString());
            }
        }
        return result.toString();
    }

    public static String renderConfigured(ExpressionList tokens, EvaluateConfig config) {
        return AstParser.parseExpression(tokens, config).format(config);
    }

    public static String typesToString(List<? extends Token> tokens) {
        StringBuilder builder = new StringBuilder();
        // Each type is followed by a space, the last one included; an empty list gives an empty
        // string.
        for (Token token : tokens) {
            builder.append(token.getType());
            builder.append(" ");
        }
        return builder.toString();
    }

    public static ExpressionList tokenize(String serialized) {
        // Reads JsonBuilder text into a ValueMap and lets a fresh Deserializer rebuild the tokens.
        JsonBuilder data = new JsonBuilder(serialized);
        return new Deserializer().parse(data.toValueMap());
    }

    public static String renderDefault(ExpressionList tokens) {
        return renderWithFormat(tokens, Radix.DECIMAL);
    }

    public static String serializeTree(IExpr node) {
        StringBuilder linearForm = new StringBuilder();
        // Any exception during output is printed and swallowed, so whatever text was written up to
        // that point is still stripped and returned.
        try {
            org.matheclipse.core.form.output.OutputFormFactory.get(true).convert(linearForm, node);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return stripWhitespace(linearForm.toString());
    }

    public static ArrayExpression parseTree(String data) {
        JsonBuilder matrix = new JsonBuilder(data);
        ValueMap map = matrix.toValueMap();
        return new ArrayExpression(map);
    }

    public static String toRawString(ExpressionList tokens) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0, length = tokens.size(); i < length; i++) {
            Token token = tokens.get(i);
            builder.append(token.getSymbol());
        }
        return builder.toString();
    }

    public static ExpressionList normalize(ExpressionList list) {
        return new TimeUnitRewriter().rewriteUnits(list);
    }

    private static String stripWhitespace(String text) {
        // Removes every backslash and every whitespace character, so "f(x, y)" becomes "f(x,y)".
        return text.replaceAll("\\\\", "")
                .replaceAll("\\s+", "")
                .replaceAll("[\r\n]", "");
    }

    public static String toXml(ExpressionList tokens) {
        // The text is the JsonBuilder output of the map that MeasureWriter fills.
        MeasureWriter writer = new MeasureWriter();
        ValueMap map = new ValueMap();
        writer.write(tokens, map);
        return new JsonBuilder(map).toString();
    }

    private static void finalizeBlocks(ExpressionList tokens) {
        // Calls finalizeFunction on each Function token and leaves other tokens alone.
        for (Token token : tokens) {
            if (token instanceof Function) {
                ((Function) token).finalizeFunction();
            }
        }
    }
}
