/*
 * Rebuilds an ExpressionList from a ValueMap whose "tokens" entry lists one map per token. parse
 * turns each map into a Token with parseToken, which tries a fixed chain of factories. Once every
 * token is in the list, parse lets each token resolve its dependents against the whole list.
 */
package app.serial;

import calc.parser.TokenType;
import calc.parser.operators.BitFunctions;
import calc.parser.operators.Operators;
import calc.stats.StatLabels;
import calc.stats.StatTokens;
import calc.vector.MatrixBuilder;
import app.engine.token.function.SymbolFactory;
import app.math.symbol.ConstantFactory;
import app.math.symbol.VariableRegistry;
import app.math.token.TokenFactory;
import app.matrix.MatrixFunctions;
import app.matrix.MatrixVariables;
import app.model.ExpressionList;
import app.model.ValueMap;
import expr.operator.OperatorFactory;
import expr.operator.OperatorFactory2;
import expr.operator.VectorOperators;
import math.expr.token.EmptyTokens;
import math.expr.token.StringToken;
import math.expr.token.Token;
import math.expr.token.Tokens;

import java.io.FileInputStream;
import java.util.List;

public class Deserializer implements TokenParser<ValueMap> {

    protected Double ratio;
    public FileInputStream inputStream;

    private Token parseToken(ValueMap map) {
        // A map without "type" cannot be matched, so it fails at once with the map in the message.
        if (!map.hasKey("type")) {
            throw new ParseException(map);
        }
        // Enum.valueOf throws IllegalArgumentException for a name TokenType does not define,
        // before any factory is tried.
        TokenType type = TokenType.valueOf(map.getString("type"));

        Token result;

        // Each factory returns null when the map is not its kind, and the first non-null result
        // wins. A map two factories would both accept therefore goes to the earlier one, so the
        // order of these calls decides the result. Some factories get only the map, others also
        // the type.
        result = BitFunctions.parseFunction(map);
        if (result != null) return result;
        result = MatrixFunctions.fromStore(map);
        if (result != null) return result;
        result = StatLabels.createStat(type, map);
        if (result != null) return result;
        result = SymbolFactory.createSymbol(type, map);
        if (result != null) return result;
        result = TokenFactory.fromTokenClass(type, map);
        if (result != null) return result;
        result = parser.token.TokenFactory.createToken(type, map);
        if (result != null) return result;
        result = Operators.parseOperator(map);
        if (result != null) return result;
        result = OperatorFactory.createOperator(type, map);
        if (result != null) return result;
        result = VectorOperators.createOperator(type, map);
        if (result != null) return result;
        result = OperatorFactory2.createOperator(type, map);
        if (result != null) return result;
        result = ConstantFactory.fromToken(type, map);
        if (result != null) return result;
        result = MatrixVariables.create(type, map);
        if (result != null) return result;
        result = StatTokens.createStatToken(type, map);
        if (result != null) return result;
        result = MatrixBuilder.create(type, map);
        if (result != null) return result;
        result = VariableRegistry.createVariable(type, map);
        if (result != null) return result;
        result = EmptyTokens.create(type, map);
        if (result != null) return result;
        result = Tokens.createToken(type, map);
        if (result != null) return result;

        // STRING is handled only after every factory has returned null.
        switch (type) {
            case STRING:
                return new StringToken(map);
        }

        // Reached when no factory and no switch case produced a token.
        throw new ParseException(map);
    }

    @Override
    public ExpressionList parse(ValueMap map) {
        ExpressionList list = new ExpressionList();

        List<?> serializedTokens = map.getItems("tokens");

        for (int i = 0; i < serializedTokens.size(); ++i) {
            Object obj = serializedTokens.get(i);
            // One non-map item aborts the whole parse, and the exception carries the outer map,
            // not the item.
            if (!(obj instanceof ValueMap)) {
                throw new ParseException(map);
            }
            list.add(parseToken((ValueMap) obj));
        }

        // This pass runs after the first loop so each call sees the complete list, including
        // tokens that come after the one being resolved.
        for (Token token : list) {
            token.resolveDependents(list);
        }

        return list;
    }
}
