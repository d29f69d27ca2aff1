/*
 * Lays out summation, product and defined-integral tokens. parseLoop maps the token type to a
 * LoopKind, cuts the following interval group into body, limit and optional variable groups,
 * parses each into a box and passes them to the constructor. The constructor stacks the upper
 * limit, a large operator symbol and the lower limit vertically, then appends the body. The limit
 * variable goes after a "d" for integrals, or as "variable =" in front of the lower limit for sums
 * and products. applyKind reads the kind field, so that field must be set before it is called.
 */
package math.layout.view;

import app.formula.convert.ExprTokens;
import app.math.symbol.VariableRegistry;
import app.model.ExpressionList;
import app.parser.ExpressionParser;
import app.parser.ViewFactory;
import math.layout.parse.ParseContext;
import calc.parser.TokenType;
import expr.operator.OperatorFactory;
import math.expr.token.StringToken;
import math.expr.token.Token;

import java.util.ArrayList;

public class LoopView extends LayoutBox
{
    /**
     * Set once in the constructor. It decides both the glyph chosen in applyKind and where the
     * limit variable is placed.
     */
    private final LoopKind kind;

    private LoopView(ParseContext context, LoopKind kind, SymbolNode symbol, LayoutBox bodyBox, LayoutElement limitVariableBox,
                     LayoutBox lowerLimitBox, LayoutBox upperLimitBox, SymbolNode separator)
    {
        super(context);
        this.kind = kind;

        // Both limits get script level 3 before being stacked around the operator symbol.
        lowerLimitBox.setScriptLevel(3);
        upperLimitBox.setScriptLevel(3);

        // This node shows the operator glyph itself; its kind and text come from applyKind.
        SymbolNode nullNode = new SymbolNode(context);
        nullNode.setLayoutParams(new SpacingRule.Padding(-2, -2));
        applyKind(nullNode);

        StackBox stackBox = new StackBox(context);
        stackBox.addChild(upperLimitBox);
        stackBox.addChild(nullNode);
        stackBox.addChild(lowerLimitBox);
        stackBox.setOrientation(1);
        stackBox.setSpacing(1);

        addChild(symbol);
        addChild(stackBox);
        addChild(bodyBox);

        // For an integral, the body is followed by "d" and then the variable. For a sum or product
        // there are two inserts at index 0, the equal sign first and the variable second, so the
        // lower box reads variable, =, lower limit.
        switch (kind)
        {
            case INTEGRAL:
                addChild(ViewFactory.createView(context, new StringToken("d")));
                addChild(limitVariableBox);
                break;

            case PRODUCT:
            case SUMMATION:
                lowerLimitBox.addChildAt(0, ViewFactory.createView(context, OperatorFactory.createEqual()));
                lowerLimitBox.addChildAt(0, limitVariableBox);
                break;
        }

        // The closing bracket view ends the row, after the body and any integral differential.
        addChild(separator);
    }

    public static int parseLoop(ParseContext context, ExpressionList tokenList, ArrayList<LayoutElement> layoutList, Token token, int index)
    {
        LoopKind kind;
        // Any other token type throws, so callers must route only the three loop types here.
        switch (token.getType())
        {
            case FUN_SUM:
                kind = LoopKind.SUMMATION;
                break;

            case FUN_PRODUCT:
                kind = LoopKind.PRODUCT;
                break;

            case FUN_DEFINED_INTEGRATE:
                kind = LoopKind.INTEGRAL;
                break;

            default:
                throw new RuntimeException("Can't create loop view with type=" + token.getType());
        }

        // Slice contents
        ExpressionList bracketContents = ExprTokens.extractGroupForward(tokenList, index + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);

        // Groups are read in order after the opening bracket, each time skipping the group plus
        // one separator.
        int idx = 1;
        ExpressionList bodyTerms = ExprTokens.extractGroupForward(bracketContents, idx, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        idx += bodyTerms.size() + 1;
        ExpressionList lowerTerms = ExprTokens.extractGroupForward(bracketContents, idx, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        idx += lowerTerms.size() + 1;
        ExpressionList upperTerms = ExprTokens.extractGroupForward(bracketContents, idx, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        idx += upperTerms.size() + 1;

        ExpressionList limitVarTerms = null;
        // If the cursor has not reached the group size after three groups, a fourth group exists
        // and the order is body, variable, lower, upper. For example, groups of 3, 2, 2 and 2
        // tokens with separators and brackets give a size of 14. After three groups idx = 1+4+3+3
        // = 11, which is less than 14. So the second group becomes the variable and the third and
        // fourth become the limits.
        if (idx != bracketContents.size())
        {
            // A fourth group is present: the second group is the limit variable
            ExpressionList temp = upperTerms;
            upperTerms = ExprTokens.extractGroupForward(bracketContents, idx, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
            limitVarTerms = lowerTerms;
            lowerTerms = temp;
        }

        // With only three groups no variable was given, so the registry's x is used.
        if (limitVarTerms == null)
        {
            // Put variable x by default
            limitVarTerms = new ExpressionList(VariableRegistry.variableX());
        }

        // Create views
        SymbolNode symbol = ViewFactory.createView(context, bracketContents.get(0));
        LayoutBox limitVariableBox = new LayoutBox(context, ExpressionParser.parseTokens(context, limitVarTerms));
        LayoutBox lowerLimitBox = new LayoutBox(context, ExpressionParser.parseTokens(context, lowerTerms));
        LayoutBox upperLimitBox = new LayoutBox(context, ExpressionParser.parseTokens(context, upperTerms));
        LayoutBox bodyBox = new LayoutBox(context, ExpressionParser.parseTokens(context, bodyTerms));
        // The last token of the group is the closing bracket and is drawn as the separator view.
        SymbolNode separator = ViewFactory.createView(context, bracketContents.get(bracketContents.size() - 1));

        // The return value is one past the closing bracket. A token at 2 with a 14-token group at
        // 3..16 returns 2+14+1 = 17.
        layoutList.add(new LoopView(context, kind, symbol, bodyBox, limitVariableBox, lowerLimitBox, upperLimitBox, separator));

        // Calc total length
        return index + bracketContents.size() + 1;
    }

    /**
     * Copies the loop kind onto the given node's SymbolKind and sets its text; the default branch
     * returns without touching the node.
     */
    private void applyKind(SymbolNode symbol)
    {
        SymbolNode.SymbolKind kind;
        switch (this.kind)
        {
            case INTEGRAL:
                kind = SymbolNode.SymbolKind.INTEGRAL;
                break;

            case PRODUCT:
                kind = SymbolNode.SymbolKind.PRODUCT;
                break;

            case SUMMATION:
                kind = SymbolNode.SymbolKind.SUMMATION;
                break;

            default:
                return;
        }
        symbol.setKind(kind);
        symbol.setText("11");
    }

    public enum LoopKind
    {
        SUMMATION, PRODUCT, INTEGRAL
    }
}
