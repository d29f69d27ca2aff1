/*
 * Represents a conversion as a postfix operator token that holds a formula string and an order
 * code. It is built in one of two ways. The first is from a stored ValueMap, read with the same
 * expr and order keys that saveTo writes. The second is from JSON through fromJson, which maps
 * factor, symbol and order to expression, description and order, and chooses the TokenType from
 * the order code.
 */
package calc.expr.command;

import calc.parser.TokenType;
import expr.operator.PostfixOperator;
import app.model.ValueMap;
import app.model.core.json.ApiException;
import app.model.core.json.JsonBuilder;

import java.io.FileReader;
import java.io.PrintWriter;

public class ConversionCommand extends PostfixOperator {

    private static final String ORDER_KEY = "order";
    private static final String FACTOR_KEY = "factor";
    private static final String DESC_KEY = "desc";
    private static final String SYMBOL_KEY = "symbol";
    private static final String ORDER_CODE_C_TO_F = "38";
    private static final String ORDER_CODE_F_TO_C = "37";

    private final String expression;
    private final String order;
    private FileReader reader;
    protected PrintWriter writer;

    public ConversionCommand(ValueMap inputData) {
        super(inputData);
        expression = inputData.getString("expr");
        order = inputData.getString(ORDER_KEY);
    }

    public ConversionCommand(String order, String desc, String expr) {
        // Defaults to OPERATOR_METRIC_CONVERSION; only fromJson picks the F_TO_C or C_TO_F type.
        this(order, desc, expr, TokenType.OPERATOR_METRIC_CONVERSION);
    }

    public ConversionCommand(String order, String desc, String expr, TokenType type) {
        super(desc, expr, type, 157);
        this.order = order;
        this.expression = expr;
    }

    public static ConversionCommand fromJson(JsonBuilder builder) throws ApiException {
        String expr = builder.getString(FACTOR_KEY);
        String desc = builder.getString(SYMBOL_KEY);
        String order = builder.getString(ORDER_KEY);
        // order must not be null, since equals is called on it. Code 37 gives F_TO_C, 38 gives
        // C_TO_F, and any other code falls back to the metric default.
        if (order.equals(ORDER_CODE_F_TO_C)) {
            return new ConversionCommand(order, desc, expr, TokenType.OPERATOR_CONVERSION_F_TO_C);
        } else if (order.equals(ORDER_CODE_C_TO_F)) {
            return new ConversionCommand(order, desc, expr, TokenType.OPERATOR_CONVERSION_C_TO_F);
        } else {
            return new ConversionCommand(order, desc, expr);
        }
    }

    @Override
    public String toDisplayString() {
        return expression;
    }

    @Override
    public void saveTo(ValueMap map) {
        // super writes its fields first; then expr, order and the tokenClass tag conversionCommand
        // are added.
        super.saveTo(map);
        map.put("expr", expression);
        map.put(ORDER_KEY, order);
        map.put("tokenClass", "conversionCommand");
    }

    public String getOrder() {
        return order;
    }

    public String getFormula() {
        return expression;
    }
}
