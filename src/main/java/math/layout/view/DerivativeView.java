/*
 * Turns a derivative token and the bracket group after it into a layout. parseDerivative cuts the
 * group into a function part and a value part. It then builds a DerivativeView whose children read
 * left to right as a d-over-dx stack, the opening bracket, the function body, a box starting with
 * "x=" set below the previous element, and the closing bracket. The two private builders only make
 * child boxes and share no state. The returned index tells the caller where the consumed tokens
 * end.
 */
package math.layout.view;

import app.formula.convert.ExprTokens;
import app.math.token.BracketToken;
import app.model.ExpressionList;
import app.parser.ExpressionParser;
import app.parser.ViewFactory;
import math.layout.parse.ParseContext;
import calc.parser.TokenType;
import math.expr.token.StringToken;
import math.expr.token.Token;

import java.util.ArrayList;

public class DerivativeView extends LayoutBox
{
    private DerivativeView(ParseContext context, ArrayList<LayoutElement> children)
    {
        super(context, children);
    }

    // ================================
    // Parsing
    // ================================

    public static int parseDerivative(ParseContext context, ExpressionList tokenList, ArrayList<LayoutElement> layoutList, Token token, int index)
    {
        // Find start/end of function arguments
        TokenType openBracketType = tokenList.get(index + 1).getType();
        // The token right after the derivative token must be an opening bracket, and its type
        // picks the matching closing type used to cut the group.
        TokenType closeBracketType = BracketToken.closingFor(openBracketType);
        // The group comes back with its own delimiters at both ends, which is why its first and
        // last tokens are later drawn as the brackets.
        ExpressionList bracketTerms = ExprTokens.extractGroupForward(tokenList, index + 1, openBracketType, closeBracketType);

        // The cursor starts at 1 to skip the opening bracket. After each term group it moves past
        // the group plus one more token, so the groups are expected to be split by a single
        // separator. For example, a 4-token function group at 1..4 with a separator at 5 puts the
        // second group at 1+4+1=6.
        int idx = 1;
        ExpressionList groupTerms;

        groupTerms = ExprTokens.extractGroupForward(bracketTerms, idx, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        ExpressionList functionTerms = groupTerms;
        idx += groupTerms.size() + 1;

        groupTerms = ExprTokens.extractGroupForward(bracketTerms, idx, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        ExpressionList variableTerms = groupTerms;

        // Creating children views
        LayoutBox body = new LayoutBox(context, ExpressionParser.parseTokens(context, functionTerms));

        ArrayList<LayoutElement> list = new ArrayList<>();
        list.add(buildDifferentialStack(context));
        list.add(ViewFactory.createView(context, bracketTerms.get(0)));
        list.add(body);
        list.add(buildAssignment(context, variableTerms));
        list.add(ViewFactory.createView(context, bracketTerms.get(bracketTerms.size() - 1)));

        // The returned index + group size is the position of the closing bracket, because the
        // group starts at index + 1. A token at 3 with a 12-token group spanning 4..15 returns 15.
        layoutList.add(new DerivativeView(context, list));

        // Calc total length
        return index + bracketTerms.size();
    }

    /**
     * Parses the value terms and puts a literal "x=" view at index 0. The box is aligned below the
     * previous sibling and its script level is reset to 0.
     */
    private static LayoutElement buildAssignment(ParseContext context, ExpressionList tokenList)
    {
        ArrayList<LayoutElement> list = ExpressionParser.parseTokens(context, tokenList);
        list.add(0, ViewFactory.createView(context, new StringToken("x=")));
        LayoutBox box = new LayoutBox(context, list);
        box.setAlignment(Alignment.BELOW_THE_PREVIOUS);
        box.setScriptLevel(0);
        return box;
    }

    /**
     * Builds a vertical stack of "d", a horizontal line and "dx". Only the line gets its own
     * padding rule; the two text nodes keep the defaults.
     */
    private static StackBox buildDifferentialStack(ParseContext context)
    {
        ArrayList<LayoutElement> divisor = new ArrayList<>();
        divisor.add(new SymbolNode(context, new StringToken("d")));

        SymbolNode bar = new SymbolNode(context);
        bar.setKind(SymbolNode.SymbolKind.HORIZONTAL_LINE);
        bar.setLayoutParams(new SpacingRule.Padding(-1, -2));
        divisor.add(bar);

        divisor.add(new SymbolNode(context, new StringToken("dx")));

        StackBox box = new StackBox(context, divisor);
        box.setOrientation(1);
        box.setSpacing(1);
        return box;
    }

}
