/*
 * Builds a token list whose square-root bracket holds its function and closing bracket as
 * children, writes it to a map, passes it through JSON text and back, and checks that those child
 * links point at tokens in the read list. The second test parses a token map that has no type and
 * expects a ParseException.
 */
package app.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.engine.token.function.Function;
import app.engine.token.function.SymbolFactory;
import app.math.token.BracketToken;
import app.math.token.TokenFactory;
import app.model.ExpressionList;
import app.model.ValueMap;
import app.model.core.json.JsonBuilder;
import expr.operator.OperatorFactory2;
import math.expr.token.Tokens;
import parser.token.NumberToken;

/** A saved expression (as history and the clipboard keep it) is read back token for token. */
@RunWith(RobolectricTestRunner.class)
public class DeserializerTest {

    @Test
    public void writtenListIsReadBackWithItsLinks() {
        Function sqrt = SymbolFactory.createSqrt();
        BracketToken open = TokenFactory.createSqrtOpen();
        BracketToken close = TokenFactory.createSqrtClose();
        // These parent-child links are what the assertions after the read check, so the bracket's
        // children must be tokens that are also in the list.
        open.addChildren(sqrt, close);
        ExpressionList list = new ExpressionList(new NumberToken("1.5"), OperatorFactory2.createPlus(),
                sqrt, open, new NumberToken(8), close, OperatorFactory2.createMultiply(),
                SymbolFactory.createFunction("Max"), TokenFactory.createParenOpen(), new NumberToken(1),
                Tokens.createTermSeparator(), new NumberToken(2), TokenFactory.createParenClose());

        // The generic round-trip check runs first, and the writer and parser are then used
        // directly to inspect the links.
        new RoundTripTester().testRoundTrip(list);

        ValueMap map = new ValueMap();
        new MeasureWriter().write(list, map);
        // The map becomes JSON text and is parsed back, so the parser sees only what survives the
        // text form.
        ExpressionList read = new Deserializer().parse(new JsonBuilder(new JsonBuilder(map).toString()).toValueMap());
        // In the list, position 2 is the sqrt function, 3 is its open bracket and 5 is the close,
        // so the read bracket's children must equal the tokens read at 2 and 5.
        assertEquals(read.get(2), read.get(3).getChildren().get(0));
        assertEquals(read.get(5), read.get(3).getChildren().get(1));
    }

    @Test
    public void tokenWithoutTypeIsRejected() {
        // A token entry with only a symbol and no type must make parse throw rather than guess a
        // token kind.
        ValueMap token = new ValueMap();
        token.put("symbol", "1");
        ValueMap map = new ValueMap();
        map.put("tokens", java.util.Collections.singletonList(token));
        try {
            new Deserializer().parse(map);
            fail();
        } catch (ParseException expected) {
        }
    }
}
