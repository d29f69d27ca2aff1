/*
 * Writes an ExpressionList into a ValueMap as a "tokens" list holding one map per token, plus a
 * "version" of "1.0". This is the layout Deserializer.parse reads back.
 */
package app.serial;

import app.formula.convert.FormulaChecks;
import app.model.ExpressionList;
import app.model.ValueMap;
import math.expr.token.Token;

import java.util.ArrayList;

public class MeasureWriter implements TokenWriter<ValueMap> {

    static final String TOKENS_KEY = "tokens";

    private static final String VERSION_KEY = "version";

    @Override
    public boolean write(ExpressionList expressionList, ValueMap valueMap) {
        // Runs over the whole list before any token is saved.
        FormulaChecks.indexElements(expressionList);
        ArrayList<ValueMap> tokenList = new ArrayList<>();

        for (Token t : expressionList) {
            // write token map
            ValueMap tokenMap = new ValueMap();
            // Each token fills its own fresh map, so entries stay in list order.
            t.saveTo(tokenMap);
            tokenList.add(tokenMap);
        }

        valueMap.put(TOKENS_KEY, tokenList);
        valueMap.put(VERSION_KEY, "1.0");

        // Always reports success.
        return true;
    }
}
