/*
 * Checks that ShuntingYardParser turns infix token lists into postfix order. Each case is rendered
 * as the tokens' display strings joined by spaces. The cases cover precedence, brackets, implicit
 * multiplication, auto-closing brackets, and the argument count a function token receives. They
 * also check that an operator missing an operand throws ParseException.
 */
package expr.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.engine.token.function.Function;
import app.engine.token.function.SymbolFactory;
import app.math.token.TokenFactory;
import app.model.ExpressionList;
import expr.operator.OperatorFactory2;
import math.error.parse.ParseException;
import math.expr.token.Token;
import math.expr.token.Tokens;
import parser.token.NumberToken;

/** Infix token lists in the order the parser hands them to the tree builder. */
@RunWith(RobolectricTestRunner.class)
public class ShuntingYardParserTest {

    /**
     * Each call uses a new parser. Trim removes the trailing space, so 2 + 3 gives "2 3 +".
     */
    private static String postfix(Token... tokens) {
        StringBuilder text = new StringBuilder();
        for (Token token : new ShuntingYardParser().parse(new ExpressionList(tokens))) {
            text.append(token.toDisplayString()).append(' ');
        }
        return text.toString().trim();
    }

    private static NumberToken n(int value) {
        return new NumberToken(value);
    }

    @Test
    public void precedenceBracketsAndImplicitProduct() {
        // Multiplication binds tighter, so 3 4 * is emitted before the +.
        assertEquals("2 3 4 * +", postfix(n(2), OperatorFactory2.createPlus(), n(3),
                OperatorFactory2.createMultiply(), n(4)));
        // The brackets make 2 + 3 complete before the multiply.
        assertEquals("2 3 + 4 *", postfix(TokenFactory.createParenOpen(), n(2), OperatorFactory2.createPlus(),
                n(3), TokenFactory.createParenClose(), OperatorFactory2.createMultiply(), n(4)));
        // 2(3) is 2×3; an unclosed bracket is closed at the end
        assertEquals("2 3 *", postfix(n(2), TokenFactory.createParenOpen(), n(3)));
    }

    @Test
    public void functionCountsItsArguments() {
        // The same Function instance is checked after parsing, so the parser must store the count
        // on the token it was given.
        Function max = SymbolFactory.createFunction("Max");
        assertEquals("1 2 Max", postfix(max, TokenFactory.createParenOpen(), n(1), Tokens.createTermSeparator(),
                n(2), TokenFactory.createParenClose()));
        // One term separator inside the brackets means two arguments.
        assertEquals(2, max.getArgCount());
    }

    @Test
    public void operatorWithoutOperandIsAParseError() {
        // The three inputs have a trailing plus, a leading multiply, and a divide with no right
        // operand inside brackets.
        Token[][] inputs = {
                {n(2), OperatorFactory2.createPlus()},
                {OperatorFactory2.createMultiply(), n(3)},
                {TokenFactory.createParenOpen(), n(2), OperatorFactory2.createDivide(), TokenFactory.createParenClose()},
        };
        for (Token[] input : inputs) {
            try {
                postfix(input);
                // Any exception other than ParseException escapes the catch and fails the test.
                fail("accepted " + new ExpressionList(input));
            } catch (ParseException expected) {
            }
        }
    }
}
